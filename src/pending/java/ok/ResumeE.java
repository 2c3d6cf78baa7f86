/*
 * invokeSuspend records the resumed value in result and marks label with its sign bit (label 0
 * becomes Integer.MIN_VALUE). It then calls continueE with null and this continuation and returns
 * what comes back.
 */
package ok;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes the suspended ApiService2.continueE call with the awaited result.
public final class ResumeE extends ContinuationImpl {

	public Object result;

	public int label;

	public final ApiService2 this$0;

	public ResumeE(ApiService2 service, ContinuationImpl completion) {
		super(completion);
		this$0 = service;
	}

	@Override
	public final Object invokeSuspend(Object v) {
		this.result = v;
		label |= Integer.MIN_VALUE;
		return this$0.continueE(null, this);
	}
}

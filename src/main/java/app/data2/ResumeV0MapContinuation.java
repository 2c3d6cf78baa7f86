/*
 * Carries a LinkedHashMap and a saved RemoteRequest between suspensions of RemoteRequest.produce,
 * passing itself back to produce on resume.
 */
package app.data2;

import java.util.LinkedHashMap;

public final class ResumeV0MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public LinkedHashMap map;
   public RemoteRequest savedRequest;
   public final RemoteRequest request;

   public ResumeV0MapContinuation(RemoteRequest request, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set and the rest kept: 3 becomes -2147483645.
      this.label |= Integer.MIN_VALUE;
      return this.request.produce(this);
   }
}

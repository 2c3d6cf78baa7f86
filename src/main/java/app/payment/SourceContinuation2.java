/*
 * Resume object for SPaySdkConfigRepository.loadConfig: resuming saves the incoming value, sets
 * the top bit of labelBits and calls loadConfig again with itself. The three cached fields are not
 * written here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation2 extends ContinuationImpl {
    public SPaySdkConfigRepository cachedSource;
    public Dismissable cachedItem;
    public SPaySdkConfigRepository secondarySource;
    public Object result;
    public int labelBits;
    public final SPaySdkConfigRepository source;

    public SourceContinuation2(SPaySdkConfigRepository sPaySdkConfigRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = sPaySdkConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.loadConfig(this);
    }
}

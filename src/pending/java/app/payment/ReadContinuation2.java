/*
 * Resume object for ResponseReader.readFrom: resuming stores the incoming value, sets the top bit
 * of labelBits and calls readFrom again with null input and itself; cachedInput is not written
 * here.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation2 extends ContinuationImpl {
    public Object cachedInput;
    public Object result;
    public int labelBits;
    public final ResponseReader reader;

    public ReadContinuation2(ResponseReader responseReader, Continuation continuation2) {
        super(continuation2);
        this.reader = responseReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.reader.readFrom(null, this);
    }
}

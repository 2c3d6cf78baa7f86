/*
 * Carries the resume data for DeliveryAddressSaver.saveAddress: the state label, the latest
 * resumed result, and the cachedOwner and address fields. It re-enters saveAddress with itself
 * when the awaited call completes.
 */
package app.data2;

import com.cyroren.pz.valueobject.DeliveryAddress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link DeliveryAddressSaver#saveAddress}. */
public final class AddressContinuation extends ContinuationImpl {
    public DeliveryAddressSaver cachedOwner;
    public DeliveryAddress address;
    public final DeliveryAddressSaver owner;
    public Object result;
    public int state;

    public AddressContinuation(DeliveryAddressSaver deliveryAddressSaver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deliveryAddressSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveAddress(null, this);
    }
}

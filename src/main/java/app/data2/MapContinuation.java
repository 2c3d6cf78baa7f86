/*
 * Keeps the state label, latest result and the map and cachedOwner fields for
 * RemoteRequest.produce, calling produce again with itself on resume.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

/** Suspension state of {@link RemoteRequest#produce}. */
public final class MapContinuation extends ContinuationImpl {
    public RemoteRequest cachedOwner;
    public HashMap map;
    public final RemoteRequest owner;
    public Object result;
    public int state;

    public MapContinuation(RemoteRequest remoteRequest, ContinuationImpl continuationImpl) {
        // The caller's continuation becomes the completion that finally receives produce's
        // outcome.
        super(continuationImpl);
        this.owner = remoteRequest;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}

/*
 * Keeps the state label, the map and the resumed value for NoticesLoader.produce, and re-enters
 * produce with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

/** Suspension state of {@link NoticesLoader#produce}. */
public final class MapContinuation5 extends ContinuationImpl {
    public Object result;
    public Map map;
    public final NoticesLoader owner;
    public int state;
    public Object value;

    public MapContinuation5(NoticesLoader noticesLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = noticesLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before the label is flagged and produce is re-entered, so it
        // is in place when produce runs again.
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}

/*
 * Flow that re-emits an upstream flow through a KeyMappingCollector built with the stored
 * preferences key. Every collect call subscribes to the upstream again; nothing runs before
 * collect is called.
 */
package app.payment;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PreferenceKeyFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final Preferences.Key key;

    public PreferenceKeyFlow(Flow flow, Preferences.Key key, int i) {
        this.variant = i;
        this.upstream = flow;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                // Variant 0 builds the collector with 0, and every other variant value builds it
                // with 1.
                Object collect = this.upstream.collect(new KeyMappingCollector(flowCollector, this.key, 0), continuation2);
                // If the upstream suspends, the COROUTINE_SUSPENDED marker is returned unchanged
                // so the caller suspends too; otherwise completion is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new KeyMappingCollector(flowCollector, this.key, 1), continuation2);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}

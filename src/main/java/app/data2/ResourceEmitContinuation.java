/*
 * Keeps the state label, latest result and the nestedCollector, castResource, id and nestedValue
 * fields for ResourceMappingCollector.emit, and re-enters emit with itself when resumed.
 */
package app.data2;

import com.cyroren.pz.valueobject.Resource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspension state of {@link ResourceMappingCollector#emit}. */
public final class ResourceEmitContinuation extends ContinuationImpl {
    public final ResourceMappingCollector owner;
    public Object result;
    public int state;
    public FlowCollector nestedCollector;
    public Resource castResource;
    public int id;
    public Object nestedValue;

    public ResourceEmitContinuation(ResourceMappingCollector resourceMappingCollector, Continuation continuation) {
        // The completion is a plain Continuation, so a caller need not supply a ContinuationImpl.
        super(continuation);
        this.owner = resourceMappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes Integer.MIN_VALUE + 1: the sign bit is set and the low bits kept.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * FlowCollector that accepts each emitted value and returns Unit without acting on it. caseId only
 * picks the cast applied first: cases 0 and 1 cast to Resource, and every other value casts to
 * Meta.
 */
package app.ui.search;

import com.cyroren.pz.api.base.Meta;
import com.cyroren.pz.valueobject.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlowCollector implements FlowCollector<Object> {
    public final int caseId;

    public EmptyFlowCollector(int i) {
        this.caseId = i;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.caseId) {
            case 0:
                // The cast is the only effect. A value of another type throws ClassCastException
                // here, while null passes the cast and is ignored.
                Resource resource = (Resource) obj;
                return Unit.INSTANCE;
            case 1:
                Resource resource2 = (Resource) obj;
                return Unit.INSTANCE;
            case 2:
                Meta meta = (Meta) obj;
                return Unit.INSTANCE;
            case 3:
                Meta meta2 = (Meta) obj;
                return Unit.INSTANCE;
            case 4:
                Meta meta3 = (Meta) obj;
                return Unit.INSTANCE;
            case 5:
                Meta meta4 = (Meta) obj;
                return Unit.INSTANCE;
            case 6:
                Meta meta5 = (Meta) obj;
                return Unit.INSTANCE;
            case 7:
                Meta meta6 = (Meta) obj;
                return Unit.INSTANCE;
            // Covers caseId 8 and any other value outside 0 to 7.
            default:
                Meta meta7 = (Meta) obj;
                return Unit.INSTANCE;
        }
    }
}

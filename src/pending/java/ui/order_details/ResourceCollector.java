/*
 * Forwards each value of a flow into one of the view model's outputs, chosen by type. Type 0 sends
 * a Resource to promoMailResult, types 1 and 2 pass a Resource to orderResult.update, and any
 * other type sends Unit to orderEvent. Each emit returns Unit right after the hand-off.
 */
package ui.order_details;

import com.cyroren.pz.valueobject.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResourceCollector implements FlowCollector {
    public final int type;
    public final OrderDetailsViewModel viewModel;

    public ResourceCollector(OrderDetailsViewModel orderDetailsViewModel, int n) {
        this.type = n;
        this.viewModel = orderDetailsViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.type) {
            default: {
                // The value is cast to Unit, so a collector with this type should only receive
                // Unit values.
                Unit unit = (Unit)object;
                this.viewModel.orderEvent.send(unit);
                return Unit.INSTANCE;
            }
            case 2: {
                Resource resource = (Resource)object;
                this.viewModel.orderResult.update(resource);
                return Unit.INSTANCE;
            }
            case 1: {
                Resource resource = (Resource)object;
                this.viewModel.orderResult.update(resource);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Resource resource = (Resource)object;
        this.viewModel.promoMailResult.send(resource);
        return Unit.INSTANCE;
    }
}

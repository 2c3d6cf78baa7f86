/*
 * Runs one of two order calls against the API, picked by actionKind, which is fixed at
 * construction. The constructor taking the repository first sets kind 0 and the one taking the id
 * first sets kind 1, so argument order alone selects the action. produce issues the call.
 * handleResult saves a kind 0 result as an Order through the orders DAO and hands any other kind's
 * result to the base class.
 */
package app.data2;

import app.chat.util.MessagingUtils;
import kotlin.coroutines.Continuation;
import app.util.ParcelListHelper;

import com.cyroren.pz.valueobject.Order;

import java.util.LinkedHashMap;

import kotlin.Unit;

// Kind 0 deletes the order, kind 1 loads its rating.
public final class OrderActionRequest extends MessagingUtils {
    public final int actionKind;
    public final long orderId;
    public final OrdersRepository repository;

    @Override
    public final Object produce(kotlin.coroutines.Continuation continuation) {
        switch (this.actionKind) {
            case 0:
                return this.repository.apiService.deleteOrder(this.orderId, continuation);
            // Any kind other than 0 takes this branch; the id, a fresh ordered map and the
            // "order_id" key go to ParcelListHelper before the map is sent to getOrderRate.
            default: {
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                ParcelListHelper.INSTANCE.putLong(this.orderId, linkedHashMap, "order_id");
                return this.repository.apiService.getOrderRate(linkedHashMap, continuation);
            }
        }
    }

    @Override
    public Object handleResult(Object result, Continuation emitter) {
        switch (this.actionKind) {
            case 0: {
                Order order = (Order) result;
                Object r = this.repository.ordersDao.insertOrder(order, emitter);
                // A suspension marker from insertOrder is passed up unchanged so the caller can
                // wait for it; any other result ends the step with Unit.
                return r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            default:
                return super.handleResult(result, emitter);
        }
    }

    public OrderActionRequest(OrdersRepository repository, long orderId) {
        super();
        this.actionKind = 0;
        this.repository = repository;
        this.orderId = orderId;
    }

    /**
     * Same parameter types as the other constructor in swapped order; this overload selects the
     * rating lookup.
     */
    public OrderActionRequest(long orderId, OrdersRepository repository) {
        super();
        this.actionKind = 1;
        this.orderId = orderId;
        this.repository = repository;
    }
}

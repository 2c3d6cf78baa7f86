/*
 * Cancels an order through the API and then saves the returned order locally. produce sends the
 * cancel call with the id, the reason and an optional notify flag. handleResult takes the response
 * as an Order and inserts it through the orders DAO, passing a suspension marker straight back to
 * its caller.
 */
package app.data2;

import app.chat.util.MessagingUtils;
import kotlin.coroutines.Continuation;

import com.cyroren.pz.api.ApiService;
import com.cyroren.pz.valueobject.Order;

import kotlin.Unit;

public final class CancelOrderRequest extends MessagingUtils {
    public final long orderId;
    public final String cancelReason;
    public final boolean notifyCustomer;
    public final OrdersRepository orderRepository;

    @Override
    public final Object handleResult(Object responses, Continuation emitter) {
        // The response must be an Order, or the cast throws ClassCastException.
        Order order = (Order) responses;
        Object saved = orderRepository.ordersDao.insertOrder(order, emitter);
        // COROUTINE_SUSPENDED means the insert will finish later, so that marker is returned for
        // the caller to wait on; any other value ends the step with Unit.
        if (saved == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saved;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object produce(kotlin.coroutines.Continuation continuation) {
        ApiService apiService = orderRepository.apiService;
        // Sent as null unless the flag is set.
        Boolean notify = notifyCustomer ? Boolean.TRUE : null;
        return apiService.cancelOrder(this.orderId, this.cancelReason, notify, continuation);
    }

    public CancelOrderRequest(OrdersRepository orderRepository, long orderId, String cancelReason, boolean notifyCustomer) {
        this.orderRepository = orderRepository;
        this.orderId = orderId;
        this.cancelReason = cancelReason;
        this.notifyCustomer = notifyCustomer;
    }
}

/*
 * Extension steps on CheckoutViewModel that turn one checkout request into a flow and forward its
 * values to a shared collector. Most build a request object from their input and the view model's
 * repositories, call produce for a flow, and relay it with emitAll. caseOrder instead collects
 * through a DraftFlowCollector. caseSearch derives its flow from searchResults.
 */
package app.checkout3

import app.data2.CreateOrderCall
import app.data2.CreateOrderLambda
import app.data2.PhoneAuthRequest
import app.data2.RemoteRequest
import app.search.SearchTask
import com.cyroren.pz.valueobject.Client
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun CheckoutViewModel.caseOrder(
        collector: FlowCollector<Any?>,
        attempt: OrderAttempt
    ) {
            val order = attempt.order
            val createCall = CreateOrderCall(
                clientId = order.clientId,
                items = order.items,
                paymentTypeId = attempt.state.paymentType?.id ?: 1,
                bonuses = order.bonuses,
                ordersRepository = ordersRepository,
                promocode = order.promocode,
                paymentToken = order.paymentToken,
                storeId = order.storeId,
                courierId = order.courierId
            )
            val flow = createCall.produce()
            // Throws CancellationException if the calling coroutine was cancelled while the order
            // flow was being built, before anything is collected.
            currentCoroutineContext().ensureActive()
            val draftFlowCollector = DraftFlowCollector(collector, this, attempt)
            flow.collect(draftFlowCollector)
    }

internal suspend fun CheckoutViewModel.caseDraft(
        collector: FlowCollector<Any?>,
        draft: OrderDraft
    ) {
            // Unlike caseOrder, the fallback id here is 2 and comes from the view model's current
            // paymentType value rather than from the draft.
            val paymentTypeId = paymentType.value?.id ?: 2
            val createOrderLambda = CreateOrderLambda(
                carts = draft.carts,
                addressId = draft.addressId,
                courierWishes = draft.courierWishes,
                paymentTypeId = paymentTypeId,
                ordersRepository = ordersRepository,
                promosCode = draft.promosCode
            )
            val flow = createOrderLambda.produce()
            collector.emitAll(flow)
    }

internal suspend fun CheckoutViewModel.caseRemote(collector: FlowCollector<Any?>, valContact: Client) {
            val remote = RemoteRequest(
                targetValue = valContact,
                repository = clientRepository
            )
            val flow = remote.produce()
            collector.emitAll(flow)
    }

internal suspend fun CheckoutViewModel.caseSearch(collector: FlowCollector<Any?>, valQuery: Long) {
            // transformLatest cancels the SearchTask block still running for an older
            // searchResults value whenever a new one arrives, so only the latest value's work
            // completes.
            val flow = searchResults.transformLatest(SearchTask(this, valQuery))
            collector.emitAll(flow)
    }

internal suspend fun CheckoutViewModel.casePhone(collector: FlowCollector<Any?>, valPhone: String) {
            val phone = PhoneAuthRequest(
                targetValue = valPhone,
                repository = clientRepository
            )
            val flow = phone.produce()
            collector.emitAll(flow)
    }

/*
 * Serves as a flow transform step: case 0 or 1 casts the value to SearchOffer and forwards an
 * OperatorFlow over its itemsOffer, and any other case emits the value cast to Array.
 */
package app.ui.search

import app.checkout.OperatorFlow
import com.cyroren.pz.valueobject.SearchOffer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SearchOfferEmitter(val case: Int) :
    suspend (FlowCollector<Any?>, Any) -> Unit {
    override suspend operator fun invoke(receiver: FlowCollector<Any?>, it: Any) {
        when (case) {
            // Re-emit the offer's items one by one.
            0, 1 -> receiver.emitAll((OperatorFlow((it as SearchOffer).itemsOffer, 5)))
            else -> receiver.emit(it as Array<*>)
        }
    }
}

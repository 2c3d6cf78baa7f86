package app.data2

import com.cyroren.pz.valueobject.OfferSpecialsTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A transformLatest block over [repository]; [case] selects it. Case 3 (HomeViewModel's specials
 * items): each selected tab's items are loaded with OfferSpecialsFetcher and emitted as resources.
 * No other case has a caller.
 */
class ItemsTransform(
    private val case: Int,
    private val repository: ItemsRepository,
    completion: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (case) {
            3 -> collector.emitAll(OfferSpecialsFetcher(repository, value as OfferSpecialsTab).createFlow())
            else -> {}
        }
    }
}

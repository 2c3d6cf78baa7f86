package app.data2

import app.checkout.CheckoutFlowCollector
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * For each selected city of [regions], a pager of the home screen's feed from [repository]: kind 0
 * the articles (ArticlesRepository), kind 1 the news (NewsRepository). CheckoutFlowCollector kinds 1
 * and 2 build the pagers; a city not chosen yet (null) builds none.
 */
class RegionFlow(
    private val regions: Flow<City?>,
    private val repository: Any,
    private val isMain: Boolean,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        regions.filterNotNull().collect(CheckoutFlowCollector(collector, repository, isMain, if (kind == 0) 1 else 2))
    }
}

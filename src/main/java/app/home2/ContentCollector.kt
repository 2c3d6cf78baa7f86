/*
 * Builds a new flow for each incoming value and emits all of its items into the given collector,
 * choosing the flow by the fixed index. Indices 0 and 3 only cast the value to Boolean and
 * otherwise ignore it. Index 2 needs a City and passes its id on. Index 1 and any other index
 * unwrap a nullable pager holder.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.cyroren.pz.valueobject.City

import app.paging.PagerWithListName
import app.paging.PagerWithMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class ContentCollector(val viewModel: HomeViewModel, val index: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(createFlow(value))
    }

    private fun createFlow(value: Any?): Flow<Any?> {
        return with (viewModel) {
            when (index) {
                0 -> {
                    value as Boolean
                    app.data2.AccountActions(clientRepository, 5).createFlow()
                }
                // The pager's flow is cached in viewModelScope, and a null holder or pager yields
                // an empty flow.
                1 -> (value as PagerWithListName?)?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow()
                2 -> app.data2.AppMessageCheck(appRepository, (value as City).id).createFlow()
                3 -> {
                    value as Boolean
                    clientRepository.searchItems(null)
                }
                else -> (value as PagerWithMeta?)?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow()
            }
        }
    }
}

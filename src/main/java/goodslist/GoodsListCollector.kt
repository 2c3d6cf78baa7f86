package goodslist

import kotlinx.coroutines.flow.FlowCollector

/** Puts each value into the state's [GoodsListState.items]. */
class GoodsListCollector(private val state: GoodsListState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.items = value
    }
}

package providers

import goodslist.GoodsListState

/** Reads of Compose state for snapshotFlow; kind 24 reads the goods list's query. */
class StateReaders(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner as GoodsListState).query
}

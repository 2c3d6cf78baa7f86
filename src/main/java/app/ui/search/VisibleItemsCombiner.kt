package app.ui.search

import com.cyroren.pz.valueobject.Board
import com.cyroren.pz.valueobject.Resource

/**
 * Combines the board loaded for the query with the results' meta; kind 0, the only one built,
 * gives the board once it has loaded (null while it loads or when it failed), whatever the meta.
 */
class VisibleItemsCombiner(private val kind: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(board: Any?, meta: Any?): Any? {
        val resource = board as Resource<*>? ?: return null
        return if (resource.isSucceed) resource.data as Board? else null
    }
}

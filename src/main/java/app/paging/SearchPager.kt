/*
 * Bundles a pager of search results with a metadata flow and a suggestions flow for the same
 * search.
 */
package app.paging

import androidx.paging.Pager
import app.search.TransformingFlow
import com.cyroren.pz.valueobject.SearchResponseWrapper
import kotlinx.coroutines.flow.Flow

data class SearchPager(
    val pager: Pager<Int, SearchResponseWrapper>,
    val meta: TransformingFlow,
    val suggestions: Flow<*>,
)

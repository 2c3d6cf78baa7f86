package app.paging

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow

/**
 * Keeps a pager and its list name together. Equality compares both.
 */
data class PagerWithListName(val pager: Pager<*, *>, val listName: Flow<Any?>)

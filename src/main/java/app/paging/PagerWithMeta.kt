package app.paging

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow

/**
 * Keeps a pager and its meta together. Equality compares both.
 */
data class PagerWithMeta(val pager: Pager<*, *>, val meta: Flow<Any?>)

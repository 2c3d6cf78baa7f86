package app.paging

import androidx.paging.Pager
import app.session.j_2

/**
 * Keeps a pager and its j_2 meta together. Equality compares both.
 */
data class PagerWithMeta(val pager: Pager<*, *>, val meta: j_2<Any?>)

package app.paging

import androidx.paging.Pager
import app.session.j_2

/**
 * Keeps a pager and its j_2 list name together. Equality compares both.
 */
data class PagerWithListName(val pager: Pager<*, *>, val listName: j_2<Any?>)

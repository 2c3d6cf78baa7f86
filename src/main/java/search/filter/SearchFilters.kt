package search.filter

import app.filter.FilterCondition
import app.filter.FilterOperator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SearchFilters {
  val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

  /**
   * Collect keys of filters that match the search term
   * @param filters List of filter conditions
   * @param searchTerm Current search term
   */
  fun matchingValues(filters: ArrayList<FilterCondition>, searchTerm: String): ArrayList<Any> {
    // Only the filter value is lowercased, so searchTerm must already be lowercase. Eq needs an
    // exact match.
    val eqValues =
      filters.filter { it.op == FilterOperator.Eq }
        .filter { it.value.lowercase(Locale.ROOT) == searchTerm }
        .map { it.key }

    val containValues =
      filters.filter { it.op == FilterOperator.Contains }
        .filter { searchTerm.contains(it.value.lowercase(Locale.ROOT)) }
        .map { it.key }

    // Contains keys come first, then Eq keys. Duplicate keys are kept.
    return ArrayList(containValues + eqValues)
  }

  /**
   * Collect keys of negated filters that the search term does not violate
   * @param filters List of filter conditions
   * @param searchTerm Current search term
   */
  fun notMatchingValues(filters: ArrayList<FilterCondition>, searchTerm: String): ArrayList<Any> {
    val neqValues =
      filters.filter { it.op == FilterOperator.Neq }
        .filter { it.value.lowercase(Locale.ROOT) != searchTerm }
        .map { it.key }

    val notContainValues =
      filters.filter { it.op == FilterOperator.NotContains }
        .filter { !searchTerm.contains(it.value.lowercase(Locale.ROOT)) }
        .map { it.key }

    return ArrayList(notContainValues + neqValues)
  }
}

package app.filter

/**
 * One trigger filter row: its key, kind, the value compared with the search term and the operator.
 */
data class FilterCondition(
    val key: String,
    val kind: Int,
    val value: String,
    val op: FilterOperator,
)

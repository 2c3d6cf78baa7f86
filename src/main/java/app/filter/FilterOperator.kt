package app.filter

/**
 * How a trigger filter compares its value with the search term.
 */
enum class FilterOperator {
    Contains,
    Eq,
    Neq,
    NotContains,
    Uncnown,
}

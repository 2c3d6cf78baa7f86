/*
 * FormatResult carrying an already formatted string, printed as Exact(...).
 */
package app.chat3

internal data class ExactFormat(val formatted: String) : FormatResult() {
    override fun toString(): String = "Exact(formatted=$formatted)"
}

/*
 * Carries a result string with its links and substring index pairs.
 */
package app.payment

data class ParsedStringData(
    val resultString: String,
    val links: List<String>,
    val substringIndexes: List<Pair<Int, Int>>
)

package text

/**
 * Trims the text and replaces line breaks and other control characters with spaces; null gives "".
 */
fun sanitize(text: String?): String {
    if (text == null) return ""
    return text.map { if (it.isISOControl()) ' ' else it }.joinToString("").trim()
}

/**
 * Cuts the text to at most maxLength characters.
 */
fun truncate(maxLength: Int, text: String): String =
    if (text.length <= maxLength) text else text.substring(0, maxLength)

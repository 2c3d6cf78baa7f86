package ru.alneria.sdk.positioning.radar.internal

// Returns an empty string instead of throwing when the range is out of bounds
internal fun String.safeSubstring(startIndex: Int, endIndex: Int = this.length): String {
    // "25001".safeSubstring(0, 3) gives "250". safeSubstring(5) on that string gives "" because
    // the start must be below the length.
    return if (startIndex >= 0 && startIndex < this.length && startIndex <= endIndex && endIndex <= this.length) {
        this.substring(startIndex, endIndex)
    } else {
        ""
    }
}

/**
 * The value as an Int when it is between 0 and Int.MAX_VALUE, else null.
 */
internal fun Long.toPositiveIntOrNull(): Int? =
    if (this in 0..Int.MAX_VALUE.toLong()) this.toInt() else null

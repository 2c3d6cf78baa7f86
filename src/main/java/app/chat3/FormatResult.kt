package app.chat3

/**
 * A formatted date label, such as ExactFormat.
 */
sealed class FormatResult

/*
 * Chat list entry carrying one formatted date label.
 */
package app.chat3

data class DateDivider(
    val dateLabel: FormatResult,
) : ChatItem()

/*
 * Writes the time zone warning into a SpanBuilder line by line: a fixed notice, then the device
 * zone name, then the required offset as GMT±HH:MM.
 */
package app.bookmarks

import text.spans.SpanBuilder

class TimezoneSpanBuilder(
private val deviceTimeZoneName: String,
private val requestedTimeZoneOffset: Long) : Function1<SpanBuilder, Unit> {
    override fun invoke(buildText: SpanBuilder) {
        buildText.appendText(buildText, "Часовой пояс устройства отличается от часового пояса выбранного города. Возможно некорректное отображение даты/времени.")
        buildText.appendText(buildText, "\n")
        buildText.appendText(buildText, "Выбрано: "+deviceTimeZoneName)
        buildText.appendText(buildText, "\n")
        val sign: String = if (requestedTimeZoneOffset < 0) "-" else "+"
        val absOffset: Long = Math.abs(requestedTimeZoneOffset)
        // The offset is in seconds: -12600 gives sign -, 3 hours and 30 minutes, printed as
        // GMT-03:30. A zero offset counts as +.
        val hours: Long = absOffset / 3600
        val min: Long = absOffset  % 3600 / 60
        buildText.appendText(buildText, String.format("Требуется: GMT%s%02d:%02d",sign, hours, min))
    }
}

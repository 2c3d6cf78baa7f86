package app.ui

/**
 * Converts this dp value to pixels with ContextUtils.dpToPx, so 10.dpToPx() at 480 dpi gives 30.
 */
fun Int.dpToPx(): Int = ContextUtils.dpToPx(this)

/**
 * The same conversion called as dpToPx(10). Both forms would compile to the same static method,
 * so this one carries its own JVM name.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = ContextUtils.dpToPx(dp)

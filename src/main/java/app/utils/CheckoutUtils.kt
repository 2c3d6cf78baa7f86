package app.utils

import android.app.Activity
import app.ui.UiUtils

/** Whether the timestamp (seconds, as the checkout's pickup dates) falls on today's date. */
fun isToday(timestamp: Long): Boolean = !UiUtils.isDifferentDay(timestamp)

/** An order item's price as the amount the e-commerce report takes; prices arrive as Double. */
fun priceToDouble(price: Double): Double = price

/** Takes the focus off the activity's focused field and hides the keyboard. */
fun clearFocus(activity: Activity) {
    activity.currentFocus?.clearFocus()
    UiUtils.hideKeyboard(activity)
}

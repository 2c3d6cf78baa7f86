package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.math.BigDecimal

/**
 * Emits Unit on each click of this view. The view's click listener is taken while the flow is
 * collected and cleared when collection ends.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Underlines the whole text of this view (UiUtils.underlineText).
 */
fun TextView.setUnderline() = UiUtils.underlineText(this)

/**
 * Puts this amount, without trailing zeros, into the format string: 12.50 with "+%s" gives "+12.5".
 */
fun Double.toPlus(context: Context, @StringRes format: Int): String {
    return context.getString(format, BigDecimal.valueOf(this).stripTrailingZeros().toPlainString())
}

/**
 * Tints the view's compound drawables with its current text colour (call after setTextColor).
 */
fun tintCompoundDrawables(textView: TextView) {
    TextViewCompat.setCompoundDrawableTintList(textView, textView.textColors)
}

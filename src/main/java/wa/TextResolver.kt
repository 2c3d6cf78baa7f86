package wa

import android.content.Context
import app.payment.PlainText
import app.payment.ResourceText
import app.payment.UiText

/** Turns the SDK's UiText into the string to show. */
object TextResolver {
    fun resolve(text: UiText, context: Context): String = when (text) {
        is PlainText -> text.text
        is ResourceText -> context.getString(text.resId, *text.args.toTypedArray())
    }
}

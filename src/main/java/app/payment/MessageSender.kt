package app.payment

import android.content.Context
import androidx.annotation.StringRes
import wa.TextResolver

/** The SDK's screens' text helper: a text from a string resource, and a text formatted for a view. */
object MessageSender {
    @JvmStatic
    fun fromResource(@StringRes id: Int): PaymentListener = ResourceText(id, emptyList())

    @JvmStatic
    fun format(text: PaymentListener, context: Context): String = TextResolver.resolve(text as UiText, context)
}

package wa

import android.content.Context
import app.payment.PaymentListener
import app.payment.UiText

/** The text as shown in [context] (TextResolver). */
fun PaymentListener.asString(context: Context): String = TextResolver.resolve(this as UiText, context)

package wa

import android.content.Context
import app.payment.UiText

/** The text as shown in [context] (TextResolver). */
fun UiText.asString(context: Context): String = TextResolver.resolve(this, context)

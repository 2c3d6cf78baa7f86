package common

import app.payment.ResourceText
import app.payment.UiText

/** A text of the SDK's screens given by a string resource and its format arguments. */
fun textOf(resId: Int, vararg args: Any): UiText = ResourceText(resId, args.toList())

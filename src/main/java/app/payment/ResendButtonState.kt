package app.payment

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * What the OTP screen's resend button shows: its text, the plural of the seconds left and their
 * count while a countdown runs, and the text colour. The last argument is the set of values the
 * caller left at their defaults, as ResendCountdownState passes it.
 */
class ResendButtonState(
    @StringRes val text: Int,
    @PluralsRes val quantityText: Int?,
    @ColorRes val textColor: Int,
    val quantity: Long?,
    val defaults: Int,
)

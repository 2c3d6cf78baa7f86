package app.payment

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * What the OTP screen's resend button shows: its text, the plural of the seconds left and their
 * count while a countdown runs, and the text colour.
 */
class ResendButtonState(
    @StringRes val text: Int,
    @PluralsRes val quantityText: Int? = null,
    @ColorRes val textColor: Int = 0,
    val quantity: Long? = null,
) {
    /**
     * The form ResendCountdownState calls: its last argument is the set of values the caller left
     * at their defaults, which the values it passes already are.
     */
    constructor(text: Int, quantityText: Int?, textColor: Int, quantity: Long?, defaults: Int) :
        this(text, quantityText, textColor, quantity)
}

package app.payment

import androidx.annotation.StringRes

/**
 * An error the SDK shows as an alert: its message and whether the alert offers to repeat the action.
 */
abstract class AlertError(
    @StringRes val message: Int,
    val isRepeatActionVisible: Boolean,
)

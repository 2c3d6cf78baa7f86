/*
 * State flagged to show an error toast, keeping its caller action.
 */
package app.payment

internal data class PayBonusesError(
    val caller: PaymentSuspendAction
) : BaseState(showErrorToast = true)

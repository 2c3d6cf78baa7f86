/*
 * Classifies the payment screen as SUCCESS or ERROR by checking, in order, a bank redirect, an
 * error outcome, tool availability, then the screen state's type and reason.
 */
package app.payment

class PaymentToolVisibility(
    private val viewModel: OrderUseCase,
    private val screenState: PaymentSdkSettings
) {
    suspend fun invoke(state: Outcome, result: BankRedirectState?): ScreenStatus {
        // A redirect to the bank wins over every later check, even an error outcome.
        if (result?.action is RedirectToBank) {
            return ScreenStatus.SUCCESS
        }
        if (state.isError) {
            return ScreenStatus.ERROR
        }
        // A null availability counts like true, so only an explicit false reaches the screen-state
        // checks.
        if (viewModel.checkAvailability() != false) {
            return ScreenStatus.SUCCESS
        }
        val screen = state.state
        if (screen is PaymentErrorState) {
            return ScreenStatus.ERROR
        }
        if (screen is OrderScreenData) {
            // This cast throws if screenState is not a PaymentSdkConfig.
            val value = (screenState as PaymentSdkConfig).orderScreenData.flow.value
            val toolList = value?.listOfCardsResponseBody?.paymentToolInfo?.toolList
            // An order screen without payment tools counts as an error
            if (toolList == null || toolList.isEmpty()) {
                return ScreenStatus.ERROR
            }
        }
        // From here, only a ReasonedState whose reason is DefaultReason ends as ERROR.
        if (screen !is ReasonedState || screen.reason != DefaultReason) {
            return ScreenStatus.SUCCESS
        }
        return ScreenStatus.ERROR
    }
}

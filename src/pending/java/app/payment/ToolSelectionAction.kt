/*
 * When invoked, sends a pay action for the chosen tool to the view model's result handler. It
 * picks the deprecated or the online variant based on the current pay strategy state.
 */
package app.payment

import spay.sdk.domain.model.DeprecatedPaymentMethod
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class ToolSelectionAction(
    private val viewModel: ResultChannel,
    private val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    private val enabled: Boolean,
    private val callback: BonusesInfo
) : Function0<Unit> {

    override fun invoke() {
        viewModel.resultHandler.run {
            // The strategy state is read at invoke time, not at construction, so the variant
            // follows the state current at the click. Only the online action receives callback.
            val action =
                if ((viewModel.dataContract as PaymentSdkConfig).payStrategy.state.value is DeprecatedPaymentMethod) OnPayDeprecatedAction(
                    tool,
                    enabled
                ) else OnPayOnlineAction(
                    tool,
                    enabled,
                    callback
                )
            handle(action)
        }
    }
}

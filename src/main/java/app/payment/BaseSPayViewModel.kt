/*
 * Abstract view model base that hands its analytics facade, data contract and reducer to
 * BaseViewModel. It keeps primary and secondary DialogCloseAction slots, both null until set.
 */
package app.payment

import app.audio.AudioUtils

abstract class BaseSPayViewModel(
	analyticsFacade: AnalyticsFacade,
	sPayDataContract: SPayDataContract,
	settings: PaymentSdkSettings,
	sPaySdkReducer: SPaySdkReducer
): BaseViewModel(analyticsFacade, sPayDataContract, sPaySdkReducer) {
	var primaryState: DialogCloseAction? = null
	var secondaryState: DialogCloseAction? = null

	override fun handleEvent(progressbar: Any) {
		super.handleEvent(progressbar)
		progressbar.equals(DeleteStatement.DEFAULT)
	}
}

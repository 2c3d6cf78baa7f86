package app.payment

import app.session.OrderStateFlow

/** The BNPL plan as its screen heads it: the plan's header and its commission in roubles, if any. */
data class BnplPlanState(val header: String?, val commission: Int?)

/**
 * The view model of the SDK's BNPL plan screen (BnplOrderFragment2): the plan, its total, its
 * payments and the agreement text the screen shows, an error to alert, whether an answer is being
 * sent, and the answer once taken. The user's answer (TouchConsentSuspend) goes to the BNPL feature
 * handler in [featureRegistry] and to the SDK's reducer, [eventChannel]. The bank sends no plan
 * here, so the states keep their starting values.
 */
class BnplOrderViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    @JvmField val eventChannel: SPaySdkReducer,
    @JvmField val featureRegistry: FeatureRegistry,
) : BaseViewModel(analytics, dataContract, eventChannel) {

    @JvmField val stateFlow = OrderStateFlow<BnplPlanState?>(null)
    @JvmField val totalFlow = OrderStateFlow<BnplSum?>(null)
    @JvmField val installmentsFlow = OrderStateFlow<List<InstallmentItem>?>(null)
    @JvmField val agreementFlow = OrderStateFlow<CharSequence?>(null)
    @JvmField val errorFlow = OrderStateFlow<CharSequence?>(null)
    @JvmField val loadingFlow = OrderStateFlow(false)
    @JvmField val resultFlow = OrderStateFlow<Boolean?>(null)

    /** Whether the user has checked the plan's agreement conditions. */
    @JvmField val agreementAccepted = OrderStateFlow(false)

    /** Whether the screen is shown: set on its start, cleared on its stop. */
    @JvmField val screenShown = OrderStateFlow(false)

    fun onLifecycleEvent(event: DeleteStatement) {
        when (event) {
            DeleteStatement.ON_START -> screenShown.state.value = true
            DeleteStatement.ON_STOP -> screenShown.state.value = false
            else -> Unit
        }
    }

    fun onAgreementChecked(checked: Boolean) {
        agreementAccepted.state.value = checked
    }
}

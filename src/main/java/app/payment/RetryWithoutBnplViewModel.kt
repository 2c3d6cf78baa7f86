package app.payment

/**
 * The view model of the screen that offers to pay without BNPL after a BNPL payment failed
 * (RetryWithoutBnplFragment); ScreenViewModelProvider builds it (index 7). Its buttons act
 * through TouchButtonClickListener.
 */
class RetryWithoutBnplViewModel(
    analytics: AnalyticsFacade,
    settings: PaymentSdkSettings,
    sPaySdkReducer: SPaySdkReducer,
    screenEffect: ScreenEffect,
) : BaseViewModel(analytics, settings, sPaySdkReducer)

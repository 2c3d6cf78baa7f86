package app.payment

/**
 * What happens to the SDK's payment status view (BasePaymentViewModel.handleAction): it
 * disappeared, is closed (StatusViewEvent) or, for the error view, appeared (NoopEffect).
 */
abstract class StatusViewAction

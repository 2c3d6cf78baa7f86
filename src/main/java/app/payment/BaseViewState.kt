package app.payment

/**
 * The base of the SDK's feature-flag events (IsEnabledByBank, IsEnabledByMerchant...) that
 * BnplFeatureHandlerImpl takes through onFeatureEvent.
 */
abstract class BaseViewState : SdkMarker

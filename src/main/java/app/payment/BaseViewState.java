package app.payment;

/**
 * The SDK's feature events that carry a state for a feature handler (IsEnabledByBank,
 * IsEnabledByMerchant, IsEnabledByUser, which BnplFeatureHandlerImpl reads).
 */
public abstract class BaseViewState implements SdkMarker {
}

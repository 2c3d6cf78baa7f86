package app.payment

/** The SDK event that resets a consumable feature flag (ConsumableFlag.onFeatureEvent). */
class FeatureResetEvent : SdkMarker

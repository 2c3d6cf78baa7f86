package app.payment

import base.BaseHandler

public class BonusesFeatureReset : BaseHandler {
    public val store: Source

    public val features: Any

    public constructor(store: Source, features: PaymentSdkSettings) : super() {
        this.store = store
        this.features = features
    }

    public constructor(store: Source, sPaySdkReducer: SPaySdkReducer, featuresHandler: ConfigSet) : super() {
        this.store = store
        this.features = featuresHandler
    }

    public companion object {
        @JvmStatic
        public fun disableBonusesPayment(reset: BonusesFeatureReset) {
            // Expects features to be a ConfigSet, as set by the second constructor. The cast
            // throws for the PaymentSdkSettings one.
            val handlers = (reset.features as ConfigSet).features
            // The V2 bonuses handler is used only when the first one is absent
            val tracker = handlers[ConfigKey.S_BONUSES_PAYMENT] as? FlowStateTracker
                ?: handlers[ConfigKey.S_BONUSES_PAYMENT_V2] as? FlowStateTracker
            // Clears all three flags on only one tracker. With neither handler registered, nothing
            // changes.
            if (tracker != null) {
                tracker.hasFirst = false
                tracker.hasSecond = false
                tracker.hasThird = false
            }
        }
    }
}

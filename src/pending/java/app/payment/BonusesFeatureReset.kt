package app.payment

import base.BaseHandler

public class BonusesFeatureReset : BaseHandler {
    public val store: Source

    public val features: Any

    public constructor(store: Source, features: PaymentSdkSettings) : super() {
        this.store = store
        this.features = features
    }

    public constructor(store: Source, sPaySdkReducer: SPaySdkReducer, featuresHandler: PaymentSdkFlow) : super() {
        this.store = store
        this.features = featuresHandler
    }

    public companion object {
        @JvmStatic
        public fun disableBonusesPayment(reset: BonusesFeatureReset) {
            // Expects features to be a PaymentSdkFlow, as set by the second constructor. The cast
            // throws for the PaymentSdkSettings one.
            val handlers = (reset.features as PaymentSdkFlow).handlers
            // The V2 bonuses handler is used only when the first one is absent
            val tracker = handlers[PaymentMethodType.S_BONUSES_PAYMENT] as? FlowStateTracker
                ?: handlers[PaymentMethodType.S_BONUSES_PAYMENT_V2] as? FlowStateTracker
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

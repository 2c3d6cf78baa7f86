/*
 * Records which of three ButtonStyle effects have arrived and answers UserInfo queries from those
 * flags; flags are only set, never cleared.
 */
package app.payment

class FlowStateTracker : BnplFeatureHandler {
    var hasFirst = false
    var hasSecond = false
    var hasThird = false

    override fun onFeatureEvent(event: SdkMarker) {
        // Throws if the event is not a PaymentEffect; any other effect changes nothing.
        val message: PaymentEffect = event as PaymentEffect
        if (message == ButtonStyle.first) {
            this.hasFirst = true
        } else if (message == ButtonStyle.second) {
            this.hasSecond = true
        } else if (message == ButtonStyle.third) {
            this.hasThird = true
        }
    }

    override fun isFeatureEnabled(feature: ScreenAction?): Any {
        val featureName = feature as UserInfo?
        return when (featureName) {
            UserInfo.FIRST -> this.hasFirst
            UserInfo.SECOND -> this.hasSecond
            UserInfo.THIRD -> this.hasThird
            // After first and third events this is true; after only second and third it is false.
            UserInfo.FIRST_AND_ANOTHER -> this.hasFirst && (this.hasSecond || this.hasThird)
            UserInfo.ANY -> this.hasFirst || this.hasSecond || this.hasThird
            null -> false
        }
    }
}

package app.audio

/**
 * The SPay SDK's bonus switches that its bonus row (spay.sdk.view.SpayBonusCompositeView) reads:
 * whether bonuses are available for the payment and whether they are turned on. Both start off.
 */
object MessageUtils {
    @JvmStatic
    var bonusesAvailable: Boolean = false

    @JvmStatic
    var bonusesEnabled: Boolean = false
}

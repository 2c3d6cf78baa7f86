/*
 * The SPay payment SDK's binding-session answer: the features the bank allows for the binding and
 * the region of the bound card, each by its wire value (BindingEventLogger reports them so).
 */
package spay.sdk.domain.model.response

class BindingSessionId(val features: Features, val cardRegion: CardRegion) {
    /** The features the bank allows for the binding, by its wire value. */
    class Features(val dtoValue: String)

    /** The region of the bound card, by its wire value. */
    class CardRegion(val dtoValue: String)
}

/*
 * Stand-in for the SPay payment SDK's binding-session answer (BindingEventLogger reports its
 * features and card region by their wire values); the SDK's model can't be had here.
 */
package spay.sdk.domain.model.response

class BindingSessionId(val features: Features, val cardRegion: CardRegion) {
    /** The features the bank allows for the binding (its wire value). */
    interface Features { val dtoValue: String }

    /** The region of the bound card (its wire value). */
    interface CardRegion { val dtoValue: String }
}

package app.payment

import action.ViewAction
import spay.sdk.domain.model.response.ErrorEntity

/** The binding-error screen's buttons: back, or pay another way. */
enum class UiStateMarker : ViewAction {
    BACK,
    PAY_OTHER_WAY,
}

/** A screen's appearing and disappearing, as its view model tracks them. */
enum class ViewLifecycleEvent {
    APPEARED,
    DISAPPEARED,
}

/** The error a screen reports before it has collected one. */
object ErrorResultDefaults {
    val EMPTY: ErrorEntity? = null
}

package app.payment

/** The SDK's navigation actions its payment view model dispatches (SPayViewModel.dispatchAction). */
sealed interface SPaySDKNavAction

/** The button bar's action: the reducer gets ButtonBarEvent. */
object ButtonBar : SPaySDKNavAction

/** An action the reducer answers with NoOpCallbackEvent. */
object HorizontalItemViewHolder : SPaySDKNavAction

/** An action the reducer answers with NoOpCallback2Event. */
object LayoutManager : SPaySDKNavAction

/* The events SPayViewModel hands the SDK's reducer for those actions. */
object ButtonBarEvent
object NoOpCallbackEvent
object NoOpCallback2Event

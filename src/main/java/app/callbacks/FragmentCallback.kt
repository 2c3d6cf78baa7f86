package app.callbacks

import app.payment.CardEvent
import app.payment.CardSelectionFragment

/**
 * A screen's row action, by [kind]: 6 hands a card row's click to the card choice screen's view
 * model.
 */
class FragmentCallback(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            6 -> (fragment as CardSelectionFragment).viewModel.handleEvent(CardEvent.CardClicked(item))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

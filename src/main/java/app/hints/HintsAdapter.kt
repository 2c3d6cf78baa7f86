package app.hints

import app.ui.search.ClarifyingSection
import com.cyroren.pz.api.base.ClarifyingHint
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The item card's hints: the search's hint rows ([ClarifyingSection]); a tapped hint goes to [clicks].
 */
class HintsAdapter : ClarifyingSection() {

    /** Tapped hints; one buffer slot, so a tap never suspends and a second one while it is full is dropped. */
    val clicks = MutableSharedFlow<ClarifyingHint>(extraBufferCapacity = 1)

    /** Shows [items]; null empties the list. */
    fun submitItems(items: List<ClarifyingHint>?) = submitList(items)

    override fun onHintClick(hint: ClarifyingHint) {
        clicks.tryEmit(hint)
    }
}

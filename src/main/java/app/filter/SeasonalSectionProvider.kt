package app.filter

import android.content.Intent
import app.section.EmptyStateBuilder
import app.section.StateSection
import kotlinx.coroutines.flow.emptyFlow

/**
 * Builds SeasonalDetailFragment's lazily created sections and the flows its base class collects.
 * Kinds 0, 1 and 5 to 9 read the fragment's item list (listController) when first used:
 * 0 recipe hints (snackbarMessages), 1 card clicks (itemClicks), 5 activity requests (the list
 * starts none), 6 expiration hints, 7 quantity changes (itemsUpdates), 8 load states (pageState),
 * 9 limit errors (maxAvailabilityErrors). Kind 2 is the status section, 3 the seasonal banner.
 */
class SeasonalSectionProvider(private val fragment: SeasonalDetailFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.listController.recipeEvents()
            1 -> fragment.listController.getOtherEvents()
            2 -> StateSection(EmptyStateBuilder())
            3 -> SeasonalDetailAdapter()
            5 -> fragment.listController.getFavoriteEvents()
            6 -> fragment.listController.expirationEvents()
            7 -> fragment.listController.getQuantityChangeEvents()
            8 -> fragment.listController.loadStateFlow
            9 -> fragment.listController.getLimitEvents()
            else -> throw IllegalArgumentException("Unknown section kind $kind")
        }
    }
}

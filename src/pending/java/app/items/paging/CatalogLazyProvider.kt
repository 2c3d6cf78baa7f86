package app.items.paging

import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R

/**
 * Lazy factory chosen by index: 0 is the header adapter, 1–4 and 8 are click streams, 5 and 6 are
 * the provider and context, 7 is the state section, and anything else is the footer adapter.
 */
class CatalogLazyProvider(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.itemsAdapter.createHeaderAdapter()
            1 -> UiUtils.asEventFlow(fragment.itemsAdapter.voiceSearchClicks)
            2 -> UiUtils.asEventFlow(fragment.itemsAdapter.catalogClicks)
            3 -> UiUtils.asEventFlow(fragment.itemsAdapter.sortClicks)
            4 -> UiUtils.asEventFlow(fragment.itemsAdapter.filterClicks)
            5 -> fragment.viewModelProvider
            6 -> ContextUtils.fromContext(fragment.requireContext())
            7 -> {
                val builder = EmptyStateBuilder()
                builder.text = fragment.getString(R.string.message_progres_items)
                builder.title = fragment.getString(R.string.label_empty)
                builder.buttonText = fragment.getString(R.string.button_retry)
                // Retry is always visible in the state section built here.
                builder.retryEnabled = true
                StateSection(builder)
            }
            8 -> UiUtils.asEventFlow(fragment.itemsAdapter.retryClicks)
            else -> fragment.itemsAdapter.createFooterAdapter()
        }
    }
}

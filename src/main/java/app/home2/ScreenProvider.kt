/*
 * Returns one building block of the home fragment for the fixed position given at construction: a
 * section adapter or header, a merged event stream, the view-model factory, a notification badge
 * or a loading-state section. The result is cast unchecked to T, so a T that does not match the
 * slot fails only where the caller uses the value, with a ClassCastException.
 */
package app.home2

import androidx.core.content.ContextCompat

import app.ui.lists.NestedListAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.dispatch2.TaggedDispatcher
import app.ui.dpToPx
import app.ui.UiUtils.Companion.toStateFlow
import com.cyroren.pz.R
import com.google.android.material.badge.BadgeDrawable
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge

class ScreenProvider<T>(
    val fragment: HomeFragment,
    val position: Int
) : () -> T {
    /**
     * Builds the object for one fixed slot chosen by position; any position outside 0 to 17 gets
     * the specials tabs strip, whose tab taps go to TaggedDispatcher kind 16 (the selected tab).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Inside with(fragment), the adapters, getString and requireContext all resolve on the
        // fragment. Most slots build a new object on every call, while slots 8 and 13 hand back
        // objects the fragment already holds.
        return with (fragment) {
            when (position) {
                0 -> NestedListAdapter(
                    null, false, 0,
                    DummyAdapter(true), catalogAdapter, searchResultsAdapter, extrasSection
                ).apply {
                    // Positions 0 to 6 each call setShown(false, false) right after creation, and
                    // slots 15 to 17 and the fallback do not.
                    setShown(false, false)
                }
                1 -> NestedListAdapter(
                    getString(R.string.label_seasonal_wrapper),
                    true, 0, bestsellersAdapter
                ).apply {
                    setShown(false, false)
                }
                2 -> TextHeaderItem(
                    getString(R.string.label_specials), 0, true
                ).apply {
                    setShown(false, false)
                }
                3 -> TextHeaderItem(
                    getString(R.string.label_articles), 0, true
                ).apply {
                    setShown(false, false)
                }
                4 -> NestedListAdapter(null, false, 0, recommendedAdapter).apply {
                    setShown(false, false)
                }
                5 -> TextHeaderItem(
                    getString(R.string.label_news), 0, true
                ).apply {
                    setShown(false, false)
                }
                6 -> NestedListAdapter(null, false, 0, historyAdapter).apply {
                    setShown(false, false)
                }
                // The search results' and the items list's streams are merged so a single collector
                // handles both.
                7 -> merge(searchResultsAdapter.favoriteFlow, itemsFooterAdapter.getFavoriteEvents())
                8 -> viewModelFactory
                // Row taps open the card through HomeEventsLambda 7.
                9 -> emptyFlow<Item>()
                // The items list's streams go through toStateFlow before merging with the search
                // results' streams.
                10 -> merge(searchResultsAdapter.limitFlow, itemsFooterAdapter.getLimitEvents().toStateFlow())
                // Same pairing as slot 10, here for buy events on the search side and quantity
                // changes on the items side.
                11 -> merge(searchResultsAdapter.buyFlow, itemsFooterAdapter.getQuantityChangeEvents().toStateFlow())
                12 -> merge(searchResultsAdapter.recipeFlow, itemsFooterAdapter.recipeEvents().toStateFlow())
                // Offers come from the search results alone, with no items-list stream merged in.
                13 -> searchResultsAdapter.offerFlow
                // уведомления
                14 -> BadgeDrawable.create(requireContext()).apply {
                    backgroundColor = ContextCompat.getColor(requireContext(), R.color.badge_notification)
                    badgeGravity = BadgeDrawable.TOP_END
                    verticalOffset = dpToPx(12)
                    horizontalOffset = dpToPx(15)
                    setVisible(false)
                }
                15 -> StateSection(EmptyStateBuilder().apply {
                    message = getString(R.string.progress_items_loading)
                    isLoading = true
                })
                16 -> StoriesAdapter()
                // Unlike the other NestedListAdapter slots, this one passes 4 instead of 0 as the
                // third argument and does not call setShown.
                17 -> NestedListAdapter(null, false, 4, DummyAdapter(true), promotionsAdapter)
                else -> PromoBlocksAdapter(TaggedDispatcher(fragment, 16))
            }
        } as T
    }
}

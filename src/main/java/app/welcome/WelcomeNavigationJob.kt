/*
 * Suspending handler that either logs which of the first three welcome pages was showing and opens
 * the location-city screen, or advances the welcome pager and opens that screen when too few pages
 * remain.
 */
package app.welcome

import app.ui4.UiElement
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.welcome.WelcomeActivity

// variant 0 leaves the welcome screen, any other variant moves to the next page
class WelcomeNavigationJob(
    private val activity: WelcomeActivity,
    private val variant: Int
) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        when (variant) {
            0 -> {
                when (activity.viewBinding.pager.currentItem) {
                    // Pages past index 2 log nothing but still navigate.
                    0 -> AnUtils.trackEvent(UiElement.uiItem057)
                    1 -> AnUtils.trackEvent(UiElement.uiItem058)
                    2 -> AnUtils.trackEvent(UiElement.uiItem059)
                }

                WelcomeActivity.navigateToLocationCity(activity)
            }

            else -> {
                val position = activity.viewBinding.pager.currentItem
                // With 4 pages at position 2, 4 > 4 is false, so the job leaves instead of showing
                // the final page; the adapter must be set or this throws.
                val canGoNext = activity.viewBinding.pager.adapter!!.count >
                    position + 2
                if (canGoNext) {
                    activity.viewBinding.pager.setCurrentItem(position + 1, true)
                } else {
                    WelcomeActivity.navigateToLocationCity(activity)
                }
            }
        }
    }
}

/*
 * Maps an integer kind to one newly built object, so each instance acts as a zero-argument
 * factory. Most kinds build list adapters or screen sections, and several of them share a class
 * but differ in a string tag, a dimension resource or a display mode. Kinds 1 and 4 give an empty
 * flow, and kinds 2, 3, 9, 11 and 18 throw. The caller must cast the returned Any to the type its
 * kind builds.
 */
package app.items

import android.os.HandlerThread
import app.articledetail.ArticleAdapter
import app.pin.render.BitmapCache
import app.checkorder.StoresSection
import app.itemdetails.ButtonsSectionAdapter
import app.itemdetails.DescriptionAdapter
import app.itemdetails.PropertyDetailSection
import app.itemdetails.PropertyNewScreenSection
import app.itemdetails.RatingAdapter
import app.ordering.status.ReviewsSection
import app.home2.SpecialsSectionAdapter
import app.home2.TextHeaderItem
import app.binding.SpecialHeaderSection
import m5.DisplayMode
import ixvaren.ui.SuggestsSectionAdapter
import app.ui.cart.ItemListAdapter
import app.ui.cart.RelatedItemsAdapter
import app.ui.search.SearchResultsAdapter
import com.cyroren.pz.R
import kotlinx.coroutines.flow.emptyFlow

// Creates the object selected by kind; used as a lazy initializer.
class DependencyFactory(val kind: Int) : () -> Any {

    /**
     * Builds a factory of kind 26, so invoking it yields the timer handler.
     */
    constructor(source: app.analytics.AnalyticsComponents) : this(26)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ItemListAdapter("SelectionItems")
            }
            1 -> {
                return emptyFlow<Any?>()
            }
            4 -> {
                return emptyFlow<Any?>()
            }
            5 -> {
                return SpecialsSectionAdapter(true)
            }
            6 -> {
                return StoresSection(DisplayMode.BUY_ITEM)
            }
            7 -> {
                return SpecialHeaderSection()
            }
            8 -> {
                return ItemListAdapter("SpecialDetail")
            }
            10 -> {
                return SuggestsSectionAdapter()
            }
            12 -> {
                return ItemListAdapter("ItemAnalogList")
            }
            13 -> {
                return RelatedItemsAdapter(R.dimen.base_10)
            }
            14 -> {
                return ButtonsSectionAdapter().apply { setShown(false, false) }
            }
            15 -> {
                return TextHeaderItem(null, 0, false).apply { setShown(false, false) }
            }
            16 -> {
                return ItemListAdapter("Home")
            }
            17 -> {
                return RelatedItemsAdapter(R.dimen.base_0)
            }
            19 -> {
                return DescriptionAdapter()
            }
            20 -> {
                return PropertyDetailSection()
            }
            21 -> {
                return SearchResultsAdapter("ItemsSearchList")
            }
            22 -> {
                return PropertyNewScreenSection()
            }
            23 -> {
                return RatingAdapter()
            }
            24 -> {
                return ReviewsSection(true)
            }
            25 -> {
                return StoresSection(DisplayMode.SELECT_STORE)
            }
            26 -> {
                // The thread is started before its looper is read, because a HandlerThread has no
                // looper until it runs. The handler then handles its messages on that background
                // thread.
                val thread = HandlerThread("Timer thread")
                thread.start()
                return app.timer.TimerHandler(thread.looper)
            }
            27 -> {
                return app.perfmon.PerfmonHolder()
            }
            28 -> {
                // This is the heap limit in units of 1024 bytes, and BitmapCache gets a sixteenth
                // of it. With a 256 MiB limit, 268435456 / 1024 = 262144, and 262144 / 16 = 16384.
                val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                return BitmapCache(cacheSize / 16)
            }
            // These kinds throw IllegalArgumentException instead of falling into the default
            // branch.
            2, 3, 9, 11, 18 -> throw IllegalArgumentException("DependencyFactory kind $kind is left out of the build")
            else -> {
                // Any kind not matched above, including negative values and values above 28,
                // yields an ArticleAdapter.
                return ArticleAdapter()
            }
        }
    }
}

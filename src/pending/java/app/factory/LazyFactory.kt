package app.factory

import android.view.View
import app.home2.ArticlesSectionAdapter
import app.home2.BannersSectionAdapter
import app.home2.MainGroupAdapter
import app.home2.NewsAdapter
import app.home2.SearchResultsAdapter
import app.home2.SeasonalAdapter
import app.home2.SpecialsSectionAdapter
import kotlinx.coroutines.flow.emptyFlow

/**
 * The initializers of the home screen's lazies that need nothing from the fragment; each call
 * builds a new object for the case.
 */
class LazyFactory<T>(private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (case) {
            17 -> SeasonalAdapter()
            // The home screen shows no expiration tooltips.
            18 -> emptyFlow<Pair<View, Long>>()
            // A horizontal row on the home screen: fixed-width cards with one-line names.
            19 -> SpecialsSectionAdapter(false)
            20 -> ArticlesSectionAdapter()
            21 -> NewsAdapter()
            24 -> BannersSectionAdapter()
            25 -> MainGroupAdapter()
            else -> SearchResultsAdapter()
        } as T
    }
}

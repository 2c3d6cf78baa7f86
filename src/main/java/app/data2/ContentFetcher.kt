/*
 * Fetches one item's remote content, with the request chosen by kind: an article, item reviews,
 * item offers, a news entry, or, for any other kind, a filtered and sorted story list. The owner
 * is cast to the repository type that each kind expects. Most branches add the selected city's id
 * when one is stored. produce overrides the MessagingUtils member.
 */
package app.data2

import app.cart.ValueMapper
import app.chat.util.MessagingUtils
import app.imaging.MathUtils
import app.util.ParcelListHelper

class ContentFetcher(val itemId: Long, val owner: Any, val kind: Int) : MessagingUtils() {
    /**
     * Takes the same values with owner first; both argument orders build an identical fetcher.
     */
    constructor(owner: Any, itemId: Long, kind: Int) : this(itemId, owner, kind)

    override suspend fun produce(): Any? {
        // The owner's type must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val repo = owner as ArticlesRepository
                val s = ParcelListHelper.createParams()
                ParcelListHelper.putLong(itemId, s, "id")
                // With no selected city, the request carries only "id".
                repo.citiesDao.loadSelection()?.let { ParcelListHelper.putLong(it.id, s, "city_id") }
                return repo.api.getArticleDetail(s)
            }
            1 -> {
                val repo = owner as ItemFeedbackRepository
                val cityId = repo.citiesDao.loadSelection()?.id
                return repo.api.getItemReviews(cityId, itemId, 0, 255)
            }
            2 -> {
                val repo = owner as ItemsRepository
                val cityId = repo.citiesDao.loadSelection()?.id
                return repo.apiService.getItemOffers(itemId, cityId).list
            }
            3 -> {
                val repo = owner as NewsRepository
                val s = ParcelListHelper.createParams()
                ParcelListHelper.putLong(itemId, s, "id")
                repo.citiesDao.loadSelection()?.let { ParcelListHelper.putLong(it.id, s, "city_id") }
                return repo.apiService.getNewsDetail(s)
            }
            else -> {
                val deps = owner as ApiDependencies
                val currentDate = deps.identifyUtils.deviceId()
                val rawList = deps.apiService.getStories(currentDate, itemId).list

                // Keeps stories that are not deleted, have at least one screen, and are live now.
                // The bounds are strict, so with now = 1000 seconds a story that starts at 1000 or
                // ends at 1000 is dropped.
                val filtered = rawList
                    .filter { story ->
                        !story.deleted && !story.screens.isNullOrEmpty()
                    }
                    .filter { story ->
                        val now = System.currentTimeMillis() / 1000
                        now > story.startDate && now < story.endDate
                    }
                // The two ValueMapper selectors are combined into the comparator that orders the
                // remaining stories.
                @Suppress("UNCHECKED_CAST")
                return filtered.sortedWith(MathUtils.combine(ValueMapper(19) as (Any?) -> Comparable<*>?, ValueMapper(20) as (Any?) -> Comparable<*>?))
            }
        }
    }
}

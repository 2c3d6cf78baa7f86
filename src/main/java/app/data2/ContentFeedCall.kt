/*
 * Turns a page number and page size into one page of a feed list and returns it as an untyped list
 * response, so callers can page any of these feeds the same way. Each public constructor sets
 * exactly one of three repositories: reminders (the NewsRepository constructor builds one of
 * these), articles or offers. invoke builds the request parameters and calls the API of whichever
 * repository is set. The offers feed takes its city from the database selection rather than from
 * the constructor.
 */
package app.data2

import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.City

/**
 * The suppression covers the casts in invoke from each typed API response to
 * BaseListResponse<Any>.
 */
@Suppress("UNCHECKED_CAST")
class ContentFeedCall private constructor(
    private val isMain: Boolean,
    private val city : City?,
    private val specialRepository : OffersPagerFactory?,
    private val cityRepository : ArticlesRepository?,
    private val cityRepository2 : ReminderRepository?
) : suspend (Int, Int) -> BaseListResponse<Any> {

    /**
     * The city stays null here because the offers branch of invoke reads the selected city from
     * the repository's dao instead.
     */
    constructor(isMain: Boolean, specialRepository: OffersPagerFactory) : this(
        isMain,
        null,
        specialRepository,
        null,
        null
    )

    constructor(isMain: Boolean, city: City?, cityRepository2: ReminderRepository) : this(
        isMain,
        city,
        null,
        null,
        cityRepository2
    )

    /**
     * The news feed over the news view models' repository (HomeViewModel/NewsViewModel's
     * NewsRepository: the same current-city store and API as ReminderRepository).
     */
    constructor(isMain: Boolean, city: City?, newsRepository: NewsRepository) :
        this(isMain, city, ReminderRepository(newsRepository.citiesDao, newsRepository.apiService))

    constructor(isMain: Boolean, city: City?, cityRepository3: ArticlesRepository) : this(
        isMain,
        city,
        null,
        cityRepository3,
        null
    )

    /**
     * The return inside each let leaves invoke at once, and only one repository is non-null after
     * any public constructor. So exactly one branch runs, with page and size sent as "page" and
     * "count".
     */
    override suspend operator fun invoke(page: Int, size: Int): BaseListResponse<Any> {
        cityRepository2?.let {
            val params = mutableMapOf<String, Any?>()
            params["page"] = page
            params["count"] = size
            params["is_main"] = isMain
            // "city_id" is sent only when a city is known; a null city leaves the key out rather
            // than sending null.
            city?.let { params["city_id"] = it.id }
            return it.apiService.getNews(params) as BaseListResponse<Any>
        }

        cityRepository?.let {
            val params = mutableMapOf<String, Any?>()
            params["page"] = page
            params["count"] = size
            params["is_main"] = isMain
            city?.let { params["city_id"] = it.id }
            return it.api.getArticles(params) as BaseListResponse<Any>
        }

        specialRepository?.let {
            val params = mutableMapOf<String, Any?>()
            params["is_main"] = isMain

            // specials take the city currently selected in the database
            val city = specialRepository.citiesDao.loadSelection()
            if (city != null)
                params["city_id"] = city.id

            params["page"] = page
            params["count"] = size

            return it.apiService.getSpecials(params) as BaseListResponse<Any>
        }
        throw IllegalStateException("Unused repository")
    }
}

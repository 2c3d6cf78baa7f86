package app.data2

import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One page of a filtered item list from the API. Kind 0: the items of a special; kind 1: the
 * items of a category, searched by the query when there is one. It is handed to
 * SessionCallbackHandler as the suspend (page, count) call of its paging source, so it takes that
 * call's compiled form: (page, count, continuation).
 */
class ItemsSearchCall private constructor(
    private val kind: Int,
    private val id: Long,
    private val query: String?,
    private val sort: ItemsSort?,
    private val filters: List<*>?,
    private val price: ItemsPrice?,
    private val repository: ItemsRepository
) : Function3<Int, Int, Continuation<Any?>, Any?> {

    /** The items of the special [specialId]. */
    constructor(
        specialId: Long,
        price: ItemsPrice?,
        sort: ItemsSort?,
        repository: ItemsRepository,
        completion: Continuation<*>?,
        filters: List<*>?
    ) : this(0, specialId, null, sort, filters, price, repository)

    /** The items of the category [categoryId] matching [query]. */
    constructor(
        categoryId: Long,
        query: String?,
        sort: ItemsSort?,
        filters: List<*>?,
        price: ItemsPrice?,
        repository: ItemsRepository,
        completion: Continuation<*>?
    ) : this(1, categoryId, query, sort, filters, price, repository)

    override fun invoke(page: Int, count: Int, completion: Continuation<Any?>): Any? =
        suspend { load(page, count) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun load(page: Int, count: Int): Any? {
        val params = LinkedHashMap<String, Any>()
        if (kind == 0) {
            params["special_id"] = id
        } else {
            params["group_ids"] = listOf(id)
            query?.takeIf { it.isNotEmpty() }?.let { params["query"] = it }
        }
        // With no selected city, city_id is left out rather than sent as null.
        repository.citiesDao.loadSelection()?.let { params["city_id"] = it.id }
        val favoriteStores = repository.storesDao.loadAll()
        if (favoriteStores.isNotEmpty()) params["favorite_stores"] = favoriteStores
        // A sort with an empty key counts as no sort.
        if (sort != null && sort.key.isNotEmpty()) params["sorts"] = sort
        filters?.also {
            // Only checked facets are sent, as their parameter values; with none checked the
            // filters key is left out.
            val parameters = it.filterIsInstance<FilterFacet>().filter { it.hasChecked }.map { it.parameter }
            if (parameters.isNotEmpty()) params["filters"] = parameters
        }
        price?.let { params["prices"] = it }
        params["page"] = page
        params["count"] = count
        params["includes"] = mapOf(
            "total" to true,
            "sorts" to true,
            "filters" to true,
            "prices" to true,
            "banners" to true
        )
        return when {
            kind == 0 -> repository.apiService.getSpecialItems(params)
            // Without a query the category's items are listed, as ItemsSearchRequest does.
            query.isNullOrEmpty() -> repository.apiService.getItems(params)
            else -> repository.apiService.getItemsSearch(params)
        }
    }
}

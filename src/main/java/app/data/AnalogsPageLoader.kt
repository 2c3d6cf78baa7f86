package app.data

import app.data2.ItemsRepository
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One page of the analogues of an item, from the API, for the analogues screen's pager. It is
 * handed to SessionCallbackHandler as the suspend (page, count) call of its paging source, so it
 * takes that call's compiled form: (page, count, continuation).
 *
 * @param itemId the item whose analogues are listed.
 * @param cityId the selected city.
 * @param repository the [ItemsRepository].
 * @param sort the [ItemsSort].
 * @param filters the [FilterFacet]s; only the checked ones are sent.
 * @param prices the [ItemsPrice].
 */
class AnalogsPageLoader(
    private val itemId: Long,
    private val cityId: Long,
    private val repository: ItemsRepository,
    private val sort: ItemsSort?,
    private val filters: List<*>?,
    private val prices: ItemsPrice?,
    completion: Continuation<*>?
) : Function3<Int, Int, Continuation<Any?>, Any?> {

    override fun invoke(page: Int, perPage: Int, completion: Continuation<Any?>): Any? =
        suspend { load(page, perPage) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun load(page: Int, perPage: Int): Any? {
        return repository.apiService.getAnalogues(
            LinkedHashMap<String, Any>().apply {
                put("item_id", itemId)
                put("city_id", cityId)
                val favoriteStores = repository.storesDao.loadAll()
                if (favoriteStores.isNotEmpty()) put("favorite_stores", favoriteStores)
                // A sort with an empty key counts as no sort.
                if (sort != null && sort.key.isNotEmpty()) put("sorts", sort)
                filters?.also {
                    // Only checked facets are sent, as their parameter values; with none checked
                    // the filters key is left out.
                    val parameters = it.filterIsInstance<FilterFacet>().filter { it.hasChecked }.map { it.parameter }
                    if (parameters.isNotEmpty()) put("filters", parameters)
                }
                prices?.also { put("prices", it) }
                put("page", page)
                put("count", perPage)
                put("includes", mapOf(
                    "total" to true,
                    "sorts" to true,
                    "filters" to true,
                    "prices" to true
                ))
            }
        )
    }
}

/*
 * Loads one page of a listing, either special offers or a selection depending on kind. Each call
 * builds parameters from city, favorite stores, sort, checked filters, prices and the favorite
 * flag. It also requests totals, sorts, filters, prices and banners, then tags the returned items
 * with an AnList built from anListKey.
 */
package app.data2

import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.SearchResponseWrapper
import helpers.ParcelListHelper
import java.util.LinkedHashMap

class ItemListLoader(
    val kind: Int,
    val id: Long,
    val prices: ItemsPrice?,
    val sort: ItemsSort?,
    val repo: ItemsRepository,
    val anListKey: String,
    val filters: List<FilterFacet>?,
    val favoriteOnly: Boolean
) {

    /**
     * Returns Any because the branches yield different shapes: either a rebuilt SingleListResponse
     * of wrappers, or the selection response as received.
     */
    suspend operator fun invoke(page: Int, count: Int): Any {
        val params = LinkedHashMap<String, Any?>()

        val city = repo.citiesDao.loadSelection()
        if (city != null) {
            params["city_id"] = city.id
        }

        params["id"] = id

        val stores = repo.storesDao.loadAll()
        if (stores.isNotEmpty()) {
            params["favorite_stores"] = stores
        }

        // A sort with an empty key counts as no sort and is omitted.
        if (sort != null && sort.key.length > 0) {
            params["sorts"] = sort
        }

        if (filters != null) {
            // Only facets with hasChecked contribute their parameter names, and with none checked
            // no filters key is sent.
            val parameterNames = filters.filter { it.hasChecked }.map { it.parameter }
            if (parameterNames.isNotEmpty()) {
                params["filters"] = parameterNames
            }
        }

        if (prices != null) {
            params["prices"] = prices
        }

        if (favoriteOnly) {
            params["is_favorite_store"] = true
        }

        params["page"] = page
        params["count"] = count
        params["includes"] = mapOf(Pair("total", true), Pair("sorts", true), Pair("filters", true),
            Pair("prices", true), Pair("banners", true))
        // kind 0 loads special-offer items, any other kind loads selection items
        when (kind) {
            0 -> {
                val response = repo.apiService.getOffersSpecialsItems(params)
                val wrapped = response.list.map { item ->
                    if (item is Item) {
                        // Non-Item entries are still wrapped but get no AnList.
                        item.anList = AnList(id.toString(), anListKey)
                    }
                    SearchResponseWrapper(item)
                }
                return SingleListResponse(wrapped, response.meta)
            }
            else -> {
                val response = repo.apiService.getSelectionItems(params)

                // Every entry is cast to Item and tagged with the fixed "selection" source rather
                // than the id.
                for (item in response.list) {
                    (item as Item).anList = AnList("selection", anListKey)
                }

                return response
            }
        }
    }

}

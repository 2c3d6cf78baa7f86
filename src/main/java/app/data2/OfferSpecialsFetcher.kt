/*
 * Loads the first page of 20 items for one offer-specials tab, limited to the selected city when
 * there is one. Each returned element is wrapped in SearchResponseWrapper, and Item elements are
 * tagged with the tab's id and name. The repository then applies cheapest-offer quantities to the
 * wrapped list, which is returned with the server's pagination meta.
 */
package app.data2

import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.SearchResponseWrapper
import app.chat.util.MessagingUtils

class OfferSpecialsFetcher(
    val repository: ItemsRepository,
    val tab: OfferSpecialsTab
) : MessagingUtils() {

    override suspend fun produce(): Any {
        val queryArgs = LinkedHashMap<String, Any>()
        val cityId = repository.citiesDao.loadSelection()?.id
        // With no selected city, city_id is left out of the query rather than sent as null.
        if (cityId != null) {
            queryArgs["city_id"] = cityId
        }
        queryArgs["id"] = tab.id
        queryArgs["page"] = 1
        queryArgs["count"] = 20
        queryArgs["includes"] = mapOf("total" to true, "sorts" to true, "filters" to true, "prices" to true)
        val response = repository.apiService.getOffersSpecialsItems(queryArgs)
        val elementList = response.list
        val paginationMeta = response.meta
        val wrappedList = elementList.map { element ->
            if (element is Item) {
                element.anList = AnList(tab.id.toString(), tab.name)
            }
            SearchResponseWrapper(element)
        }
        val appliedList = repository.applyCheapestOfferQuantities(wrappedList)
        return SingleListResponse(appliedList, paginationMeta)
    }
}

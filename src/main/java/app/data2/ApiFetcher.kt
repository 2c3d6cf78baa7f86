/*
 * Runs one of four API calls chosen by kind. Each branch casts owner to the repository type it
 * needs, so an owner of another type makes the cast throw.
 */
package app.data2

import app.chat.util.MessagingUtils

class ApiFetcher(private val owner: Any, private val kind: Int) : MessagingUtils() {

    override suspend fun produce(): Any {
        // Kind 0 returns the whole banner response, while the other kinds return only its list.
        return when(kind) {
            0 -> (owner as OrdersRepository).apiService.getOrderBanners(LinkedHashMap<String, Any>().apply {
                put("includes", mapOf("top_banner" to true, "slider" to true))
            })
            1 -> (owner as CitySyncRepository).apiService.getRegions().list
            2 -> (owner as ReminderRepository).apiService.getItemsReminder(owner.citiesDao.loadSelection()?.id).list
            else -> (owner as OffersPagerFactory).apiService.getOffersSpecialsTabs(LinkedHashMap<String, Any>().apply {
                owner.citiesDao.loadSelection()?.let { put("city_id", it.id) }
            }).list
        }
    }
}

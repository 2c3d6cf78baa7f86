/*
 * Requests one special's detail and sends only the filters that are set.
 */
package app.data2

import app.chat.util.MessagingUtils
import app.util.ParcelListHelper

class SpecialDetailFetcher(val specialId: Long, val code: String, val repository: OffersPagerFactory) : MessagingUtils() {
    override suspend fun produce(): Any? {
        val s = ParcelListHelper.createParams()
        // A zero id and an empty code are left out, so a call with both unset sends at most the
        // city id.
        if (specialId != 0L) ParcelListHelper.putLong(specialId, s, "id")
        if (code.length > 0) s.put("code", code)
        repository.citiesDao.loadSelection()?.let { ParcelListHelper.putLong(it.id, s, "city_id") }
        return repository.apiService.getSpecialDetail(s)
    }
}

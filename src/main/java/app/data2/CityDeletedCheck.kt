/*
 * Refreshes the selected city from the API and stores it, returning true unless it is deleted, or
 * null when nothing is selected or returned.
 */
package app.data2

import app.chat.util.MessagingUtils

class CityDeletedCheck(
    private val cityRepo: CitySyncRepository,
) : MessagingUtils() {

    override suspend fun produce(): Boolean? {
        val city = cityRepo.citiesDao.loadSelection() ?: return null
        val updatedCity = cityRepo.apiService.checkCity(city.id).list.firstOrNull() ?: return null
        cityRepo.citiesDao.replaceCity(updatedCity)
        return !updatedCity.isDeleted
    }

}

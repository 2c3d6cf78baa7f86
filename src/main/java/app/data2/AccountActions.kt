/*
 * Runs one of several account operations chosen by the mode given at construction: bonus history,
 * card replacement, referral code, logout, account removal or notification count. produce()
 * performs the request and returns its value. handleResult() ends the local session for modes 3
 * and 4 instead of passing the result to the superclass.
 */
package app.data2

import androidx.room.util.performSuspending
import com.cyroren.pz.api.base.withPagination
import app.chat.util.MessagingUtils
import app.database.DatabaseQuery

class AccountActions(
    repository: SessionRepository,
    mode: Int
) : MessagingUtils() {

    val mode = mode
    val repository = repository

    override suspend fun produce(): Any {
        when (mode) {
            0 -> {
                val selectedCity = repository.citiesDao.loadSelection()
                // Bonus history is paged from the API only when a city is selected and its
                // isShowBonusProgram flag is set. A null selection or a false flag returns an
                // empty list.
                return if (selectedCity != null && selectedCity.isShowBonusProgram) {
                    withPagination { cursor, count -> repository.apiService.getBonusesHistory(cursor, count) }
                } else {
                    emptyList<Any>()
                }
            }

            1 -> {
                // The local query result is cast to Boolean. When it is false, the card is blocked
                // first; a new card is requested in both cases.
                val selectQuery = performSuspending(repository.clientDao.database, true, false, DatabaseQuery(28))
                val hasCard = selectQuery as Boolean
                if (!hasCard) {
                    repository.apiService.blockCard()
                }
                repository.apiService.getNewCard()
                return Unit
            }

            2 -> {
                return repository.apiService.getReferralCode()
            }

            3 -> {
                val token = repository.identifyUtils.deviceId()
                repository.apiService.logout(token)
                return Unit
            }

            4 -> {
                val token = repository.identifyUtils.deviceId()
                repository.apiService.removeAccount(token)
                return Unit
            }

            else -> {
                // Any mode outside 0 to 4, including negative values, falls through to the
                // notification count.
                return repository.apiService.getNotificationsCount()
            }
        }
    }

    override suspend fun handleResult(result: Any?) {
        when (mode) {
            3 -> repository.logout()
            4 -> repository.logout()
            else -> super.handleResult(result)
        }
    }
}

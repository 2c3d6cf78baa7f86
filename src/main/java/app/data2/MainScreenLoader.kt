/*
 * Runs one of three main-screen calls chosen by kind: 0 checks for an app update, 1 loads main
 * groups sorted with SortComparator(3), and any other value loads the socials list.
 */
package app.data2

import app.chat.util.MessagingUtils
import app.support.comparators.SortComparator

class MainScreenLoader(
    private val repository: NotificationRepository,
    private val kind: Int,
) : MessagingUtils() {
    override suspend fun produce(): Any {
        return when (kind) {
            0 -> repository.apiService.checkAppUpdate()
            1 -> {
                val groups = repository.apiService.getMainGroups().list
                groups.sortedWith(SortComparator(3))
            }
            else -> repository.apiService.getSocials().list
        }
    }
}

package app.checkout2

import com.cyroren.pz.valueobject.OrderCheckResponseStoreList

/**
 * The check-order store lists StoreListItemDecoration draws its list titles from (the list screen
 * hands it `{ getStoreLists() }`, read on every pass).
 */
fun interface StoreListsProvider {
    fun storeLists(): List<OrderCheckResponseStoreList>

    /**
     * A title goes above position 1 (the first store, after the spacer row) and above the row
     * after each list's last store: with lists of 3 and 2 stores, above 1, 4 and 6.
     */
    fun matchesStoreCount(position: Int): Boolean {
        if (position == 1) return true
        var offset = 0
        for (list in storeLists()) {
            offset += list.stores.size
            if (offset + 1 == position) return true
        }
        return false
    }
}

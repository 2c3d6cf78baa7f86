/*
 * Combines two untyped values into one result, choosing the combination by caseIndex: marking the
 * selected offers tab, pairing an address with its nearest store, filtering banks by name, picking
 * banners for an empty board, or looking up a string in a map. Each branch casts its arguments to
 * the types it expects, so other types fail with a ClassCastException, and generic type arguments
 * are not checked by those casts.
 */
package app.ui.search

import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.Board
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import ru.alneria.sdk.coordinates.GeoPoint
import sbp.payments.sdk.entity.BankDictionary

/** Suspending combiner of two values; [caseIndex] selects which pair is combined. */
class SearchSuspendFunction(private val caseIndex: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (caseIndex) {
            4, 5 -> throw IllegalArgumentException("no combiner of case $caseIndex")

            2 -> {
                val currentState = firstArg as Resource<List<OfferSpecialsTab>>
                val selectedTab = secondArg as OfferSpecialsTab?
                val tabs = currentState.data
                val result = tabs?.mapTo(ArrayList(tabs.size)) { tab ->
                    tab.copy().apply {
                        // A null selection leaves every tab unchecked, and null data hands an
                        // empty list to currentState.map.
                        isChecked = selectedTab != null && selectedTab.id == tab.id
                    }
                }
                currentState.map(result ?: emptyList())
            }

            3 -> {
                val storesResource = firstArg as Resource<List<Store>>
                val selectedAddress = secondArg as IxvaRen?
                if (selectedAddress == null || !storesResource.isSucceed) {
                    null
                } else {
                    val stores = storesResource.data ?: emptyList<Store>()
                    val userLocation = selectedAddress.location
                    stores.forEach { it.computeDistanceTo(userLocation) }
                    // Stores whose distance stays null rank last through Double.MAX_VALUE; an
                    // empty store list yields null, otherwise a two-point list of the address and
                    // the nearest store.
                    stores.minByOrNull { it.distance ?: Double.MAX_VALUE }
                        ?.let { nearestStore ->
                            listOf(
                                GeoPoint(selectedAddress.latitude, selectedAddress.longitude),
                                GeoPoint(nearestStore.latitude, nearestStore.longitude)
                            )
                        }
                }
            }

            1 -> {
                val banks = firstArg as List<BankDictionary>
                val filteredName = secondArg as String?
                if (filteredName == null || filteredName.isBlank()) {
                    banks
                } else {
                    banks.filter { it.bankName.contains(filteredName, true) }
                }
            }

            0 -> {
                val resourceWithMeta = firstArg as Resource<Board>
                val metaData = secondArg as Meta?
                if (metaData?.banners?.isNotEmpty() == true && resourceWithMeta.data?.items.isNullOrEmpty()) {
                    metaData?.banners
                } else {
                    null
                }
            }

            else -> {
                // Every index not matched above, negatives included, looks the key up in the map,
                // and yields null if either the key or the map is null.
                val metadataMap = firstArg as Map<String, String>?
                val metaKey = secondArg as String?
                if (metaKey == null || metadataMap == null) null else metadataMap[metaKey]
            }
        }
    }
}

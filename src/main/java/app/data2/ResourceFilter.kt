/*
 * Acts as a flow collector that re-emits a held Resource downstream, either filtered by the String
 * it receives or, for kinds 0 and 1, mapped with null. Kind 2 narrows the order-check store groups
 * to stores whose name contains every typed word. Any other kind narrows regions to the cities
 * whose name contains the typed text. Each emit starts from the same captured resource, so a new
 * search string filters the original data and not the previous result.
 */
package app.data2

import app.checkout2.OrderCheckViewModel
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStoreList
import com.cyroren.pz.valueobject.Region
import com.cyroren.pz.valueobject.Resource
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector

class ResourceFilter : FlowCollector<Any?> {

    val kind: Int

    val upstream: FlowCollector<Resource<*>>

    val resource: Resource<*>

    constructor(
        upstream: FlowCollector<Resource<*>>,
        resource: Resource<*>,
        kind: Int
    ) {
        this.kind = kind
        this.upstream = upstream
        this.resource = resource
    }

    // The view model is not kept; this form always filters the order's stores.
    constructor(
        upstream: FlowCollector<Resource<*>>,
        resource: Resource<*>,
        viewModel: OrderCheckViewModel
    ) {
        this.kind = 2
        this.upstream = upstream
        this.resource = resource
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1 -> {
                upstream.emit(resource.map(null))
            }

            2 -> {
                // For kinds other than 0 and 1 the value must be a String; anything else throws
                // ClassCastException.
                val filter = value as String
                val map = resource.data as OrderCheckResponseList?
                val result = if (map != null) {
                    if (filter.isEmpty()) {
                        map
                    } else {
                        // Characters from this set become spaces, so "a.b" is searched as the two
                        // words a and b.
                        val pattern = Pattern.compile("[*+?/.^()&]")
                        val matcher = pattern.matcher(filter)
                        val result = matcher.replaceAll(" ")
                        // Every word has to occur in the store name, in any order.
                        val words = result.split(",", " ")
                            .map { it.trim() }
                            .filter { it.isNotEmpty() }
                            .joinToString(")(?=.*", prefix = "(?=.*", postfix = ")") { Regex.escape(it) }
                        // With no usable words the joined pattern is just (?=.*), which matches
                        // every name. A filter made only of commas or symbols therefore keeps all
                        // stores.
                        val pattern2 = Regex(words, RegexOption.IGNORE_CASE)
                        val storeList = map.storesLists
                            ?.map { group ->
                                val list = group.stores.filter { store -> pattern2.containsMatchIn(store.name) }
                                if (list.isEmpty()) {
                                    null
                                } else {
                                    OrderCheckResponseStoreList().also {
                                        it.storeListName = group.storeListName
                                        it.stores = ArrayList(list)
                                    }
                                }
                            }
                            ?.filterNotNull()
                        // Groups left with no matching store are dropped. When none remain, or the
                        // data had no store groups, an empty list is emitted rather than null.
                        OrderCheckResponseList(if (storeList.isNullOrEmpty()) emptyList() else storeList)
                    }
                } else {
                    null
                }
                val mapped = resource.map(result)
                upstream.emit(mapped)
            }

            else -> {
                val filter = value as String
                val list = resource.data as List<Region>? ?: emptyList()
                // Matching is made case-insensitive with lowercase, and one letter is folded into
                // another on both sides before the substring test. Regions with no matching city
                // are removed, and the rest are expanded only while a filter is typed.
                val regions = list.map { region ->
                    val filteredCities = region.cities.filter { city ->
                        if (filter.isEmpty()) true
                        else city.name.lowercase().replace("\u0451", "\u0435")
                            .contains(filter.lowercase().replace("\u0451", "\u0435"))
                    }
                    region.copy(cities = filteredCities).apply { isExpanded = filter.isNotEmpty() }
                }.filter { it.cities.isNotEmpty() }
                upstream.emit(resource.map(regions))
            }
        }
    }
}

/*
 * Narrows a loaded store list to the stores whose name contains every word of a search query,
 * split on commas and spaces, case-insensitively and in any order; an empty query returns the
 * resource unchanged.
 */
package app.store.choose

import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store

internal class StoreNameFilter :
    Function2<Resource<List<Store>?>, String, Resource<List<Store>?>> {

    override fun invoke(resource: Resource<List<Store>?>, query: String): Resource<List<Store>?> {
        return if (query.isNotEmpty()) {
            val words = query.split(",", " ")
            words.forEach { it.trim() }
            // Every word has to occur somewhere in the name, in any order
            val predicate = Regex(
                words.joinToString(
                    separator = ")(?=.*",
                    prefix = "(?=.*",
                    postfix = ")"
                ) { word -> Regex.escape(word) },
                RegexOption.IGNORE_CASE
            )

            // Only data is replaced, so the copy keeps the loaded status; null data stays null.
            resource.copy(
                data = resource.data
                    ?.filter { predicate.containsMatchIn(it.name) })
        } else resource
    }
}

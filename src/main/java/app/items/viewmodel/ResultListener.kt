package app.items.viewmodel

import android.os.Bundle

/**
 * The items list's fragment-result listener: kind 0 takes the sort screen's result, any other kind
 * the filter screen's, each handed to the companion's handler.
 */
class ResultListener(private val fragment: ItemsFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> ItemsFragment.onSortResult(fragment, requestKey, bundle)
            else -> ItemsFragment.onFilterResult(fragment, requestKey, bundle)
        }
    }
}

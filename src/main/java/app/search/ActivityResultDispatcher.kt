package app.search

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.items.paging.OrderedItemsFragment

/**
 * The speech recognizer's result on the search screens: its best match becomes the query. Kind 0
 * (SearchFragment) sets it and searches; kind 9 (OrderedItemsFragment) puts it in the list's search
 * field, whose text watcher runs the search. A cancelled or empty result does nothing.
 */
class ActivityResultDispatcher(private val fragment: Fragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val query = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        when (kind) {
            0 -> (fragment as SearchFragment).setQueryAndSubmit(query)
            9 -> (fragment as OrderedItemsFragment).viewBinding.searchInput.setText(query)
            else -> throw IllegalArgumentException("no result handler of kind $kind")
        }
    }
}

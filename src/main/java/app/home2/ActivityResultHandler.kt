/*
 * Routes an activity result to a new screen inside the home fragment, choosing the handling by the
 * fixed position given at construction. Position 0 reads a "screen" string and an "id" long from
 * the returned intent and opens the matching news, items or specials screen. Position 1 opens a
 * search for the first speech recognition result. Any other position opens a ResultFragment. Each
 * branch acts only on RESULT_OK and does nothing when the intent is null.
 */
package app.home2

import android.app.Activity
import android.speech.RecognizerIntent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.cart2.ScreenFactory as ItemsFragment
import app.items2.ItemsFragment as ResultFragment
import app.ui.newsdetail.NewsDetailFragment
import app.binding.SpecialDetailsFragment as SpecialFragment
import app.ui.search.SearchResultFragment

class ActivityResultHandler(
    val fragment: HomeFragment,
    val position: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        return with(fragment) {
            when (position) {
                0 -> if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        val screenType = intent.getStringExtra("screen")
                        // A missing "id" becomes -1, and that value is passed on to the chosen
                        // screen unchecked.
                        val itemId = intent.getLongExtra("id", -1)
                        // A null or unrecognised screen value matches no branch, so no navigation
                        // happens.
                        when (screenType) {
                            "news" -> NewsDetailFragment.newNewsDetailFragment(itemId).let(::navigate)
                            "items" -> ItemsFragment.newInstance(itemId, source = "Home").let(::navigate)
                            "specials" -> SpecialFragment.newSpecialFragment(itemId).let(::navigate)
                        }
                    }
                }
                1 -> if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { results ->
                        if (results.isNotEmpty()) {
                            // Only the first entry is searched, and an empty list opens nothing.
                            SearchResultFragment.newSearchFragment(results[0]).let(::navigate)
                        }
                    }
                }
                else -> if (result.resultCode == Activity.RESULT_OK) {
                    ResultFragment().let(::navigate)
                }
            }
        }
    }
}

/*
 * Handles activity results for the check order screen by index: 0 takes a speech recognition
 * result, and other indices pass the result on as an address result.
 */
package app.checkout2

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SpeechResultCallback(
    private val owner: CheckOrderFragment,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only a successful result with at least one match fills the search, using the
                    // first match and moving the cursor to its end.
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { results ->
                        if (results.isNotEmpty()) {
                            owner.viewBinding.searchInput.setText(results[0])
                            owner.viewBinding.searchInput.setSelection(results[0].length)
                        }
                    }
                }
            }

            else -> {
                owner.onAddressResult(result)
            }
        }
    }

}

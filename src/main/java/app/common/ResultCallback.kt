package app.common

import androidx.activity.result.ActivityResultCallback

/**
 * Activity result callbacks that need nothing captured. Kind 3 is the home screen's notification
 * permission request: the system keeps the user's answer and the screen asks only once, so the
 * result needs no further step.
 */
class ResultCallback(private val kind: Int) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        when (kind) {
            3 -> Unit
            else -> throw IllegalStateException("ResultCallback: no branch for kind $kind")
        }
    }
}

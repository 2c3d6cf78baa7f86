/*
 * Dispatches on a type fixed at construction. Type 0 casts the input to the activity and binds the
 * app bar from the root of the activity's first bound view. Any other type casts the input to a
 * back-press callback, finishes the activity and returns Unit. A mismatched input throws
 * ClassCastException.
 */
package app.rating

import androidx.activity.OnBackPressedCallback
import app.binding2.AppBarBinding
import app.binding2.LinearFrameBinding
import com.cyroren.pz.ui.web.WebActivity

class WebActivityCallback(
    private val activity: WebActivity,
    private val type: Int
) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return when (type) {
            0 -> {
                input as WebActivity
                AppBarBinding.bind((activity.viewBindingDelegate.getValue(
                    activity,
                    WebActivity.viewBindingProperties[0]
                ) as LinearFrameBinding).root)
            }
            else -> {
                input as OnBackPressedCallback
                activity.finish()
                Unit
            }
        }
    }
}

package addcard

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a snackbar over the view [containerId] of the host activity (the fragment's
 * own view when the activity has no such view).
 */
internal fun Fragment.showMessage(@StringRes message: Int, @IdRes containerId: Int) {
    val container = activity?.findViewById<View>(containerId) ?: view ?: return
    Snackbar.make(container, message, Snackbar.LENGTH_LONG).show()
}

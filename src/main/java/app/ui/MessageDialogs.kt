package app.ui

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.cyroren.pz.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.Flow

/** How a message dialog looks: an Error one carries the alert icon. */
enum class DialogContainerType { Default, Error }

/**
 * UiUtils.showMessageDialog in the given look. The flow emits once the dialog is closed, with OK
 * or by cancelling it.
 */
fun Context.showMessageDialog(message: String, containerType: DialogContainerType = DialogContainerType.Default): Flow<Unit> =
    UiUtils.showMessageDialog(
        this, message,
        iconRes = if (containerType == DialogContainerType.Error) android.R.drawable.ic_dialog_alert else 0,
    )

/**
 * The error dialog: UiUtils' message for this error with OK; given onRetry, a retry button calls it.
 */
fun Throwable.showError(context: Context, onRetry: (() -> Unit)? = null) {
    val dialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
        .setMessage(UiUtils.getErrorMessage(context, this))
        .setPositiveButton(android.R.string.ok) { _, _ -> }
    if (onRetry != null) {
        dialog.setNegativeButton(R.string.button_retry) { _, _ -> onRetry() }
    }
    dialog.show()
}

/** Opens the cart tab of the main activity's bottom navigation. */
fun Activity.showCart() {
    findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId = R.id.nav_cart
}

/** UiUtils.showErrorDialogWithCallback for this error. */
fun Throwable.showErrorDialogWithCallback(context: Context, onDismiss: (exception: Throwable) -> Unit = {}) =
    UiUtils.showErrorDialogWithCallback(this, context, onDismiss)

/** UiUtils.setLinkText on this view: markPart, found in its text, becomes a link to onMarkClickListener. */
fun TextView.setLinkText(markPart: String, onMarkClickListener: () -> Unit) =
    UiUtils.setLinkText(this, markPart, onMarkClickListener)

/** UiUtils.getErrorDescription for this error. */
fun Throwable.getErrorDescription(context: Context): String = UiUtils.getErrorDescription(this, context)

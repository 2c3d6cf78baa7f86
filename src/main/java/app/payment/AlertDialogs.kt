package app.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController

/** Shows the SDK's alert over the current screen; its buttons close it. */
fun NavController.showAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    cancelText: String?,
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, null)
        .setNegativeButton(cancelText, null)
        .show()
}

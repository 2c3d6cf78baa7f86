package extensions

import android.content.Context
import app.ui.showMessageDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A hint: the message dialog with OK. The flow emits false once the dialog is closed, since a hint
 * confirms nothing.
 */
fun Context.showAlert(message: String): Flow<Boolean> = showMessageDialog(message).map { false }

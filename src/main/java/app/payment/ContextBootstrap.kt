/*
 * On construction, touches PaymentLockManager, then launches an ItemDialogHandler for the given
 * context in secureTokenScope.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.launch

class ContextBootstrap(val context: Context) {
	init {
		PaymentLockManager
		val scope = secureTokenScope
		scope.launch(block = ItemDialogHandler(context, null))
	}
}

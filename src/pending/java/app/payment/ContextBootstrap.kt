package app.payment

import android.content.Context
import coroutines.CoroutineLauncher

class ContextBootstrap(val context: Context) {
	init {
		// Referencing PaymentLockManager forces its object initialization before the launch.
		PaymentLockManager
		val scope = SecureTokenStorage.dataStoreScope
		CoroutineLauncher.launch(scope, null, null, ItemDialogHandler(context, null), 3)
	}
}

/*
 * Checks once, or watches over time, whether the account manager holds an account of one fixed
 * type; accountManager must be set before either method is called.
 */
package app.data2

import android.accounts.AccountManager
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class AccountRepository {
    lateinit var accountManager: AccountManager

    fun hasAccount(): Boolean {
        val accounts = accountManager.getAccountsByType("com.cyroren.pz.account")
        return accounts.any { it.type == "com.cyroren.pz.account" }
    }

    fun observeAccount(): Flow<Boolean> {
        // Conflated buffering keeps only the newest value for a slow collector.
        return callbackFlow {
            val listener = AccountListener(channel)
            // Passing true makes the listener fire at once, so the flow's first value is the
            // current state.
            accountManager.addOnAccountsUpdatedListener(listener, Handler(Looper.getMainLooper()), true)
            awaitClose {
                accountManager.removeOnAccountsUpdatedListener(listener)
            }
        }.buffer(Channel.CONFLATED)
    }
}

package app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the auth token of the app's account and hands it to [callback]: null when there is no
 * account, the token is empty or the request fails. Runs on IO inside the owner's lifecycle scope,
 * so it is cancelled when the owner is destroyed.
 */
fun AccountManager.launchAccountSync(owner: LifecycleOwner, callback: suspend (token: String?) -> Unit) {
    owner.lifecycleScope.launch(Dispatchers.IO) {
        // getAccountsByType already filters by type; the first account is taken.
        val account: Account? = getAccountsByType("com.cyroren.pz.account").firstOrNull()
        val token: String? = if (account != null) {
            try {
                // Blocks the calling thread, hence IO. true lets AccountManager notify the user
                // when authentication fails.
                blockingGetAuthToken(account, "com.cyroren.pz.account.auth_token", true)
            } catch (error: OperationCanceledException) {
                error.printStackTrace()
                null
            } catch (error: IOException) {
                error.printStackTrace()
                null
            } catch (error: AuthenticatorException) {
                error.printStackTrace()
                null
            }
        } else {
            null
        }
        callback(if (token.isNullOrEmpty()) null else token)
    }
}

/**
 * [launchAccountSync] in the plain-call form the menu's activity results use; their callback is a
 * merged suspend step (a Function2 over the token and the continuation).
 */
@Suppress("UNCHECKED_CAST")
fun withAccount(manager: AccountManager, owner: LifecycleOwner, callback: Function2<Any?, Any?, Any?>) =
    manager.launchAccountSync(owner, callback as suspend (String?) -> Unit)

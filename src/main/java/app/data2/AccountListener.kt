/*
 * Reports, through a channel, whether an account-change callback's account list includes at least
 * one account of a fixed type.
 */
package app.data2

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import kotlinx.coroutines.channels.SendChannel

internal class AccountListener(
    private val channel: SendChannel<Boolean>
) : OnAccountsUpdateListener {

    override fun onAccountsUpdated(accounts: Array<Account>) {
        channel.trySend(
            accounts.any { it.type == "com.cyroren.pz.account" }
        )
    }
}

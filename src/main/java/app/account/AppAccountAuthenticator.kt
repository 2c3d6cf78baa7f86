/*
 * Android account authenticator that works against the AccountService context it is given.
 * addAccount always answers with an intent for the login activity, and getAuthToken does the same
 * whenever AccountManager holds no cached token for the account. Each such intent carries the
 * caller's AccountAuthenticatorResponse, so the activity can report its result back. Of the
 * remaining operations, confirmCredentials returns null and the others throw
 * UnsupportedOperationException.
 */
package app.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.cyroren.pz.ui.auth.AuthActivity as AccountLoginActivity

import com.cyroren.pz.ui.account.AccountService

class AppAccountAuthenticator(val accountService: AccountService) :
    AbstractAccountAuthenticator(accountService) {
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<out String>,
        options: Bundle?
    ): Bundle {
        // Passing the response through the intent lets the login activity finish the pending
        // addAccount request itself.
        val intent = Intent(accountService, AccountLoginActivity::class.java).apply {
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        }
        return Bundle().apply {
            // The caller's options go in first, so KEY_INTENT written afterwards replaces any
            // entry with the same key.
            if (options != null) putAll(options)
            putParcelable(AccountManager.KEY_INTENT, intent)
        }
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? {
        return null
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle {
        throw UnsupportedOperationException()
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        val am = AccountManager.get(accountService)
        // peekAuthToken only reads the token that AccountManager has stored and makes no request
        // of its own; a null or empty value falls through to the login branch.
        val token = am.peekAuthToken(account, authTokenType)
        return if (!TextUtils.isEmpty(token)) {
            Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putString(AccountManager.KEY_AUTHTOKEN, token)
            }
        } else {
            // With no token there is no token bundle, only the login intent; the caller is
            // expected to launch it.
            val intent = Intent(accountService, AccountLoginActivity::class.java).apply {
                putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            }
            Bundle().apply {
                putParcelable(AccountManager.KEY_INTENT, intent)
            }

        }
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        throw UnsupportedOperationException()
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String>
    ): Bundle {
        throw UnsupportedOperationException()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        throw UnsupportedOperationException()
    }
}

/*
 * Handles activity results for NavigationActivity, with kind choosing the handling. Kind 0 opens
 * StoreChooseActivity through settingsLauncher when an OK result carries need_select_store set to
 * true. Other kinds run a card flow: an OK result with has_card switches to the orders tab at
 * once; otherwise a fragment result listener is registered under a fresh key, and AddCardFragment
 * is shown with that key so that a result it sends later also switches to orders. In both
 * branches, a result code other than RESULT_OK does nothing.
 */
package app.main

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.launchAccountSync
import app.addcard.AddCardFragment
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.ui.stores.StoreChooseActivity

class NavigationResultCallback(private val activity: NavigationActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val needSelectStore = data.getBooleanExtra("need_select_store", false)
                        if (needSelectStore) {
                            val intent = Intent(activity, StoreChooseActivity::class.java).apply {
                                putExtra("mode", 3)
                            }
                            activity.settingsLauncher.launch(intent)
                        }
                    }
                }
            }
            else -> {
                val ordersAction = NavigationAction(activity, 0)
                val fragmentCallback = NavigationFragmentCallback(activity, 0)
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val hasCard = data.getBooleanExtra("has_card", false)
                        if (hasCard) {
                            // When has_card is true, no listener is registered and no fragment is
                            // shown.
                            ordersAction.invoke()
                            return
                        }
                    }
                    val timestamp = System.currentTimeMillis()
                    // The millisecond timestamp makes each key distinct, for example
                    // card_result_1700000000000, which ties the listener to the one fragment
                    // created below; two results in the same millisecond would share a key.
                    val resultKey = "card_result_$timestamp"
                    // Registering with the activity as lifecycle owner removes the listener when
                    // the activity is destroyed.
                    activity.supportFragmentManager.setFragmentResultListener(resultKey, activity) { requestKey, _ ->
                        if (requestKey == resultKey) {
                            ordersAction.invoke()
                        }
                    }
                    val accountManager = AccountManager.get(activity)
                    // AddCardFragment opens only when the app's account gives a token; otherwise
                    // the listener stays registered with nothing to report to it.
                    accountManager.launchAccountSync(activity) { token ->
                        if (token != null) {
                            fragmentCallback.invoke(AddCardFragment.newInstance(resultKey))
                        }
                    }
                }
            }
        }
    }
}

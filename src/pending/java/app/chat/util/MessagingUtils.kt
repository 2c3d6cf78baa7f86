package app.chat.util

import android.content.Context
import android.content.SharedPreferences
import app.checkout.OperatorFlow
import app.fetch.ErrorResourceFlow
import app.fetch.LoadResourceFlow
import app.payment.ConfigKey
import app.payment.ConfigSet
import app.payment.EvalContext
import app.payment.UserInfo
import app.session.CheckFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class MessagingUtils {

    open fun createFlow() = CheckFlow(
        OperatorFlow(
            LoadResourceFlow(this, null)
        ),
        ErrorResourceFlow(3, null)
    )

    abstract suspend fun produce(): Any?

    open fun handleResult(result: Any?, flow: LoadResourceFlow): Any? = Unit

    companion object {

        fun ConfigSet.isBonusesPaymentEnabled(userInfo: UserInfo): Boolean {
            val bonusesPaymentEnabled =
                features[ConfigKey.S_BONUSES_PAYMENT]?.isFeatureEnabled(userInfo) ?: features[ConfigKey.S_BONUSES_PAYMENT_V2]?.isFeatureEnabled(
                    userInfo
                ) ?: features[ConfigKey.S_BONUSES_PAYMENT_V2_FIX]?.isFeatureEnabled(userInfo) ?: false
            return bonusesPaymentEnabled
        }

        fun ConfigSet.isTagEnabled(tag: ConfigKey, evalContext: EvalContext): Boolean {
            return features[tag]?.isFeatureEnabled(evalContext) ?: false
        }

        fun getMessagingPrefs(context: Context): SharedPreferences {
            return (context.applicationContext ?: context).getSharedPreferences(
                "com.google.firebase.messaging",
                Context.MODE_PRIVATE
            )
        }

        fun objectsEqual(a: Any?, b: Any?): Boolean = a == b

        suspend fun fetchDefaultConfig(): ConfigSet {
            return withContext(Dispatchers.IO) {
                ConfigSet(emptyMap(), emptyList(), emptyList())
            }
        }

    }
}

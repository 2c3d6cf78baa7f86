/*
 * Gives subclasses a resource flow built around their own produce step. Companion helpers read
 * feature flags from a ConfigSet, open a private preferences file, and supply an empty default
 * config. createFlow passes this instance to LoadResourceFlow, turns that into a flow, and wraps
 * it with ErrorResourceFlow in CheckFlow. Subclasses must implement produce and may override
 * handleResult, which returns Unit by default. The flag helpers treat a missing feature as
 * disabled.
 */
package app.chat.util

import android.content.Context
import android.content.SharedPreferences
import app.fetch.ErrorResourceFlow
import app.fetch.LoadResourceFlow
import app.payment.ConfigKey
import app.payment.ConfigSet
import app.payment.ScreenAction
import app.payment.UserInfo
import app.session.CheckFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.cyroren.pz.valueobject.Resource

abstract class MessagingUtils {

    open fun createFlow(): Flow<Resource<Any?>> = CheckFlow(
        flow(
            LoadResourceFlow(this)::invoke
        ),
        ErrorResourceFlow()
    )

    abstract suspend fun produce(): Any?

    open suspend fun handleResult(result: Any?): Any? = Unit

    companion object {

        fun ConfigSet.isBonusesPaymentEnabled(userInfo: UserInfo): Boolean {
            val bonusesPaymentEnabled =
                features[ConfigKey.S_BONUSES_PAYMENT]?.isFeatureEnabled(userInfo) as Boolean? ?: features[ConfigKey.S_BONUSES_PAYMENT_V2]?.isFeatureEnabled(
                    userInfo
                ) as Boolean? ?: features[ConfigKey.S_BONUSES_PAYMENT_V2_FIX]?.isFeatureEnabled(userInfo) as Boolean? ?: false
            return bonusesPaymentEnabled
        }

        /** The same check in the plain static form its Java-shaped callers use. */
        @JvmStatic
        @JvmName("isBonusesPaymentEnabledFor")
        fun isBonusesPaymentEnabled(configSet: ConfigSet, userInfo: UserInfo): Boolean =
            configSet.isBonusesPaymentEnabled(userInfo)

        fun ConfigSet.isTagEnabled(tag: ConfigKey, evalContext: ScreenAction?): Boolean {
            // A tag absent from features gives false, and evalContext may be null.
            return features[tag]?.isFeatureEnabled(evalContext) as Boolean? ?: false
        }

        /** The same check in the plain static form its Java-shaped callers use. */
        @JvmStatic
        @JvmName("isTagEnabledFor")
        fun isTagEnabled(configSet: ConfigSet, tag: ConfigKey, evalContext: ScreenAction?): Boolean =
            configSet.isTagEnabled(tag, evalContext)

        fun getMessagingPrefs(context: Context): SharedPreferences {
            // The given context is used only when applicationContext is null. MODE_PRIVATE limits
            // the file to this app's user ID.
            return (context.applicationContext ?: context).getSharedPreferences(
                "com.google.firebase.messaging",
                Context.MODE_PRIVATE
            )
        }

        /**
         * Kotlin's == is null-safe, so two nulls are equal and a single null is unequal without
         * calling equals.
         */
        fun objectsEqual(a: Any?, b: Any?): Boolean = a == b

        suspend fun fetchDefaultConfig(): ConfigSet {
            return withContext(Dispatchers.IO) {
                // With an empty feature map, isTagEnabled and isBonusesPaymentEnabled return false
                // for every key.
                ConfigSet(emptyMap())
            }
        }

    }
}

/*
 * Stand-ins for the private parts of Firebase Cloud Messaging (FirebaseMessaging's app, context and
 * metadata, its token Store and Store.Token, FcmBroadcastProcessor; R8 renamed them into package
 * support), read by the token-saving step R8 merged into androidx.car.app.utils.SwitchCallback.then.
 * Nothing in the tree builds a MessagingState: the library runs its own copy of that step.
 */
package support

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import org.json.JSONObject

/** FirebaseMessaging's metadata: a() is the app version the token was made for. */
fun interface AppVersionSource {
    fun a(): String
}

/** FirebaseMessaging's state: a the app, b the context, h the metadata. */
class MessagingState(@JvmField val a: FirebaseApp, @JvmField val b: Context, @JvmField val h: AppVersionSource) {
    companion object {
        /** The token store over the messaging preferences. */
        @JvmStatic
        fun c(context: Context): TokenStore =
            TokenStore(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE))
    }
}

class TokenStore(@JvmField val preferences: SharedPreferences)

/** Store.Token: a saved token with the time it was saved and the app version it was made for. */
class TokenEntry(@JvmField val token: String, @JvmField val appVersion: String, @JvmField val timestamp: Long) {
    companion object {
        /** The JSON the store keeps for a token, or null when it can't be written. */
        @JvmStatic
        fun encode(timestamp: Long, token: String, appVersion: String): String? = try {
            JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString()
        } catch (e: org.json.JSONException) {
            null
        }
    }
}

/** FcmBroadcastProcessor: hands an intent to the app's messaging service. */
class IntentDispatcher(private val context: Context) {
    fun dispatch(intent: Intent) {
        intent.setPackage(context.packageName)
        context.startService(intent)
    }
}

/*
 * Stand-ins for small providers and callbacks of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that app.support2.MultiHelper builds: the app-context holder, a lazily bound value provider and
 * the network gateway's request callback. Nothing is provided or sent from here.
 */
package providers

import android.content.Context
import javax.inject.Provider

class ContextProvider(val context: Context)

class BindingProvider(val owner: Any?, val kind: Int) : Provider<Any?> {
    override fun get(): Any? = null
}

class GatewayCallback(val owner: Any?, val kind: Int)

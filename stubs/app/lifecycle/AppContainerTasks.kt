/*
 * Members of the Carrot quest chat SDK's container (see AppContainer.kt, the stand-in for its entry
 * object) that the SDK's own tasks read (app.async2.DispatchTask kinds 5 to 7: set a user
 * property, track an event, show a push notification). The stand-in starts no chat service and
 * builds no SDK components, so carrotService and components stay null.
 */
package app.lifecycle

import android.content.Context
import javax.inject.Provider

/** The SDK's component set: the provider of its notification hub. */
class SdkComponents(@JvmField val hubProvider: Provider<Any?>)

/** Throws when setup has not run, as the SDK does before reading its service. */
fun AppContainer.Companion.ensureInit() {
    check(isInit()) { "Carrot SDK is not initialized" }
}

/** The SDK's chat service: none is started here. */
val AppContainer.Companion.carrotService: Any?
    get() = null

/** The SDK's components: none are built here. */
val AppContainer.Companion.components: SdkComponents?
    get() = null

/** Builds the SDK's components without connecting: there are none to build here. */
fun AppContainer.Companion.buildComponentsWithoutConnect(context: Context) {
}

/*
 * Members of the support chat SDK's container (AppContainer.kt) that the SDK's own tasks read
 * (app.async2.DispatchTask kinds 5 to 7: set a user property, track an event, show a push
 * notification; androidx.car.app.utils.SwitchRunnable kind 17): its chat service and its components,
 * which the container's setup builds.
 */
package app.lifecycle

import android.content.Context
import app.service.coroutines.CarrotService
import javax.inject.Provider

/** The SDK's component set: the provider of its notification hub. */
class SdkComponents(@JvmField val hubProvider: Provider<Any?>)

@Volatile
internal var carrotServiceRef: CarrotService? = null

@Volatile
internal var componentsRef: SdkComponents? = null

/** Throws when setup has not run, as the SDK does before reading its service. */
fun AppContainer.Companion.ensureInit() {
    check(isInit()) { "Carrot SDK is not initialized" }
}

/** The SDK's chat service, which setup starts; null before setup and after a logout. */
val AppContainer.Companion.carrotService: CarrotService?
    get() = carrotServiceRef

/** The SDK's components, which setup builds; null before. */
val AppContainer.Companion.components: SdkComponents?
    get() = componentsRef

/** Builds the SDK's components over the application context without connecting (a push before setup). */
fun AppContainer.Companion.buildComponentsWithoutConnect(context: Context) {
    buildComponents(context.applicationContext ?: context)
}

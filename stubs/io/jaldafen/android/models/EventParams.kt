/*
 * Stand-in for the Carrot quest chat SDK's event parameters (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt): named values sent with a tracked event.
 */
package io.jaldafen.android.models

class EventParams {
    @JvmField
    val params: HashMap<String, Any?> = HashMap()

    fun put(key: String, value: Any?): EventParams {
        params[key] = value
        return this
    }

    fun isEmpty(): Boolean = params.isEmpty()
}

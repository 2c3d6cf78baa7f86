/*
 * The support chat SDK's event parameters: named values sent with a tracked event
 * (app.async2.DispatchTask kind 6 sends params as JSON when there are any).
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

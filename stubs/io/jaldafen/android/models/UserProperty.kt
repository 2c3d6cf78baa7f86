/*
 * Stand-in for the Carrot quest chat SDK's user property model (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt): an optional operation, a key and a value.
 */
package io.jaldafen.android.models

class UserProperty(
    @JvmField val operation: Any?,
    @JvmField val key: String,
    @JvmField val value: String
) {
    constructor(key: String, value: String) : this(null, key, value)
}

/*
 * The support chat SDK's user property: an optional operation (null for a plain set, as
 * app.async2.DispatchTask kind 5 builds it), a key and a value, sent in a list by the SDK's
 * set-user-properties task.
 */
package io.jaldafen.android.models

class UserProperty(
    @JvmField val operation: Any?,
    @JvmField val key: String,
    @JvmField val value: String
) {
    constructor(key: String, value: String) : this(null, key, value)
}

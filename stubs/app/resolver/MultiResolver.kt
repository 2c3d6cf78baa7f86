/*
 * Stand-in for the resolver list of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * a list of header resolvers with its kind, or the dispatcher built over the app context.
 */
package app.resolver

import android.content.Context

class MultiResolver(val resolvers: List<Any?>, val kind: Int) {
    constructor(context: Context) : this(emptyList(), 0)
}

/*
 * Stand-ins for the request-header resolvers of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that the builder lists for an enabled config; no request is made here.
 */
package app.headers

import android.content.Context

class GetHeaders

class DeliveryHash

class RequestHeaders(val context: Context, val kind: Int)

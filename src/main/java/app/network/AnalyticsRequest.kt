/*
 * Bundles one outgoing request's URL, body and insertion-ordered header map.
 */
package app.network

import network.RequestBean

data class AnalyticsRequestImpl(
    val url: String,
    val body: RequestBean,
) {
    val headers = LinkedHashMap<String, String>()
}

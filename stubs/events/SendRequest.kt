/*
 * Stand-ins for the clickstream SDK's event sender internals (R8 renamed them into packages events
 * and http, and app.network for the sender interface): the TLS socket factory with its connection
 * settings, one POST of an event batch, and its response. The SDK's analytics server can't be had
 * here, so nothing is sent: every request answers with code -1 (not sent), and the SDK keeps its
 * events.
 */
package events

import app.network2.ConnectionSettings
import http.HttpResponse
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(val socketFactory: SSLSocketFactory, val config: ConnectionSettings)

class SendRequest(
    val sender: TlsSocketFactory,
    val url: String,
    val json: String,
    val headers: Map<String, String>,
) : () -> HttpResponse {
    override fun invoke(): HttpResponse = HttpResponse(-1)
}

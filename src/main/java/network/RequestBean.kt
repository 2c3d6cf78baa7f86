/*
 * Sealed base for request bodies, each giving its meta, profile, event ids and its own JSON text.
 */
package network

import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import kotlinx.serialization.Serializable

@Serializable
sealed class RequestBean {
    abstract val meta: ClickstreamMeta
    abstract val profile: ClickstreamProfile
    abstract val ids: List<Long>

    abstract val json: String
}

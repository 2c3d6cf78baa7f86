/*
 * Packages crash events with clickstream meta and profile into a serializable request body,
 * derives synthetic ids for the batch, and encodes itself to JSON through its generated
 * serializer.
 */
package network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

@Serializable
@SerialName("platform.mobile.clickstream.models.network.CrashRequestBean")
data class CrashRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val data: List<CrashEvent>? = null
) : RequestBean() {

    /**
     * Wraps a single crash in a one-element list, so id and ids then both report that crash's
     * synthetic id.
     */
    constructor(meta: ClickstreamMeta, profile: ClickstreamProfile, crash: CrashEvent) : this(meta, profile, listOf(crash))

    // Synthetic id of the last crash, or 0 when there are no crashes
    val id: Long get() = data?.takeIf { it.isNotEmpty() }?.map { it.syntheticId }?.last() ?: 0L

    /**
     * A null or empty data list gives listOf(0L) rather than an empty list, matching the 0
     * fallback of id.
     */
    override val ids: List<Long> get() = data?.takeIf { it.isNotEmpty() }?.map { it.syntheticId } ?: listOf(0L)

    override val json get() = Json.encodeToString(CrashRequestBean.serializer(), this)

    /**
     * Only the last crash decides the result, and null or empty data gives false.
     */
    val isNative get() = data?.lastOrNull()?.isNativeCrash() ?: false
}

package app.storage

import app.db.MetaDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.meta.ClickstreamMeta

object FlowUtils {

    /**
     * The clickstream database's stored meta row as the meta its requests carry (the event batch
     * of FetchTask, the crash of ClickstreamTaskCallable), as CryptoUtils.toProfile does for the
     * profile row. Null identifiers become an empty list.
     */
    @JvmStatic
    fun toMeta(entity: MetaDBEntity): ClickstreamMeta {
        val identifiers = mutableListOf<AnalyticsProperty>()
        entity.customIdentifiers?.forEach { (key, value) -> identifiers.add(AnalyticsProperty(key, value)) }
        return ClickstreamMeta(
            entity.apiKey,
            entity.sdkVersion,
            entity.deviceVendor,
            entity.deviceModel,
            entity.deviceMemorySize,
            entity.operationSystemVersion,
            entity.systemLanguage,
            entity.screenSize,
            entity.applicationName,
            entity.deviceAbi,
            customIdentifiers = identifiers
        )
    }
}

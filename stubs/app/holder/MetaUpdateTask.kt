/*
 * Stand-in for the meta update step of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * run on the meta holder's executor, it sets the collected device fields of the current meta;
 * a null value keeps the field as it is (staticId has no meta field here).
 */
package app.holder

import app.profile.MetaCollector

class MetaUpdateTask(
    val meta: MetaCollector,
    val sdkVersion: String?,
    val deviceVendor: String?,
    val deviceModel: String?,
    val deviceMemorySize: String?,
    val operationSystemVersion: String?,
    val systemLanguage: String?,
    val screenSize: String?,
    val deviceAbi: String?,
    val staticId: String?,
) : Runnable {
    override fun run() {
        synchronized(meta) {
            val current = meta.value
            meta.set(
                current.copy(
                    sdkVersion = sdkVersion ?: current.sdkVersion,
                    deviceVendor = deviceVendor ?: current.deviceVendor,
                    deviceModel = deviceModel ?: current.deviceModel,
                    deviceMemorySize = deviceMemorySize ?: current.deviceMemorySize,
                    operationSystemVersion = operationSystemVersion ?: current.operationSystemVersion,
                    systemLanguage = systemLanguage ?: current.systemLanguage,
                    screenSize = screenSize ?: current.screenSize,
                    deviceAbi = deviceAbi ?: current.deviceAbi,
                )
            )
        }
    }
}

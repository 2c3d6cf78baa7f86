/*
 * Forwards each crashpad operation unchanged to CrashpadNativeStub, so NativeCrashHandler calls
 * only this object and receives exactly what the stub returns. cleanToDate maps to clearDataBase
 * and passes its value straight through, while the other methods keep the stub's names.
 */
package platform.mobile.clickstream.crash.jni

/**
 * Обертка/фасад над вызовами крашпада.
 */
internal object CrashpadNativeFacade {
    fun initializeCrashpad(config: CrashpadConfig): Boolean =
        CrashpadNativeStub.initializeCrashpad(config)

    fun initializeCrashpadWithLinkerAtCrash(config: CrashpadConfig): Boolean =
        CrashpadNativeStub.initializeCrashpadWithLinkerAtCrash(config)

    fun cleanToDate(leastAge: Long): Int = CrashpadNativeStub.clearDataBase(leastAge)

    fun findCrashes(): List<CrashpadCrash> = CrashpadNativeStub.findCrashes()

    fun removeCrashReport(crashUuid: String): Boolean =
        CrashpadNativeStub.removeCrashReport(crashUuid)

    fun updateClickstreamMeta(newMeta: String): Boolean =
        CrashpadNativeStub.updateClickstreamMeta(newMeta)

    fun updateClickstreamProfile(newProfile: String): Boolean =
        CrashpadNativeStub.updateClickstreamProfile(newProfile)
}

/*
 * Answers every crashpad call with a fixed result and ignores its arguments: false from each
 * Boolean method, 0 from clearDataBase and an empty list from findCrashes.
 */
package platform.mobile.clickstream.crash.jni

/**
 * Заглушка вызовов крашпада.
 */
internal object CrashpadNativeStub {
    fun initializeCrashpad(config: CrashpadConfig): Boolean = false
    fun initializeCrashpadWithLinkerAtCrash(config: CrashpadConfig): Boolean = false
    fun clearDataBase(leastAge: Long): Int = 0
    fun findCrashes(): List<CrashpadCrash> = emptyList()
    fun removeCrashReport(crashUuid: String): Boolean = false
    fun updateClickstreamMeta(clickstreamMeta: String): Boolean = false
    fun updateClickstreamProfile(clickstreamProfile: String): Boolean = false
}

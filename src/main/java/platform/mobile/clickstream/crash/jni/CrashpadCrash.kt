/*
 * Holds one crash record's id, dump file path, meta, profile and creation time, all nullable.
 */
package platform.mobile.clickstream.crash.jni

data class CrashpadCrash(
    val uuid: String?,
    val dumpFilePath: String?,
    val clickstreamMeta: String?,
    val clickstreamProfile: String?,
    val creationTime: Long?
) {
    /**
     * Takes non-null values; the cast to Long? makes the call resolve to the primary constructor,
     * since an argument list of all non-null types would select this constructor again.
     */
    constructor(
        cppUuid: String,
        cppDumpFilePath: String,
        cppClickstreamMeta: String,
        cppClickstreamProfile: String,
        creationTime: Long
    ) : this(cppUuid, cppDumpFilePath, cppClickstreamMeta, cppClickstreamProfile, creationTime as Long?)
}

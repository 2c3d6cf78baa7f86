/*
 * Turns a raw CrashpadCrash into a NativeCrash, parsing the meta and profile JSON stored with the
 * report and filling null fields with defaults.
 */
package platform.mobile.clickstream.crash.jni

import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Нативный краш в Clickstream формат.
 */
fun CrashpadCrash.toNativeCrash(
    currentClickstreamMeta: ClickstreamMeta,
    currentClickstreamProfile: ClickstreamProfile,
): NativeCrash {
    // Set to true when either stored field is null or empty; the current meta or profile is used
    // in its place, and the crash is marked anotherSessionCrash. Example: stored meta present and
    // profile null gives parsed meta, the current profile and a flag of true.
    var fixed = false
    val meta = if (clickstreamMeta.isNullOrEmpty()) {
        fixed = true
        currentClickstreamMeta
    } else {
        ClickstreamMeta.CREATOR.getFromJson(clickstreamMeta.orEmpty())
    }
    val profile = if (clickstreamProfile.isNullOrEmpty()) {
        fixed = true
        currentClickstreamProfile
    } else {
        ClickstreamProfile.CREATOR.getFromJson(clickstreamProfile.orEmpty())
    }
    // A null uuid or dump path becomes an empty string, and a null creationTime becomes 0.
    return NativeCrash(
        uuid = uuid.orEmpty(),
        dumpFilePath = dumpFilePath.orEmpty(),
        meta = meta,
        profile = profile,
        creationTime = creationTime ?: 0L,
        anotherSessionCrash = fixed,
    )
}

/*
 * Describes one device and session profile: device, session, hashed login, app build, distributor
 * and version, language, and optional custom identifier and UTM maps. equals and hashCode cover
 * the same eleven fields, so profiles that compare equal also hash alike, which hash-based sets
 * and map keys rely on.
 */
package app.db

data class ProfileDBEntity(
    val ownId:Int ,
    val deviceId: String,
    val sessionId: String,
    val hashUserLoginId: String,
    val appBuild: String,
    val appDistributor: String,
    val clientBlock: String,
    val appVersion: String,
    val applicationLanguage: String,
    val appVersionNumber: String,
    val customIdentifiers: MutableMap<String, Any>?,
    val utm: Map<String, Any>?
) {
    // Equality ignores the generated ownId and requires the exact same class.
    override fun equals(other: Any?): Boolean {
        // The same reference skips every field check.
        if (this === other) return true
        // A null other has a null javaClass and fails here, as does an instance of a subclass.
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail after the class check, and it lets the fields below be read
        // directly.
        other as ProfileDBEntity
        // The maps compare by their entries, so a null map equals only another null, and an empty
        // map is not equal to null.
        return deviceId == other.deviceId &&
            sessionId == other.sessionId &&
            hashUserLoginId == other.hashUserLoginId &&
            appBuild == other.appBuild &&
            appDistributor == other.appDistributor &&
            clientBlock == other.clientBlock &&
            appVersion == other.appVersion &&
            applicationLanguage == other.applicationLanguage &&
            appVersionNumber == other.appVersionNumber &&
            customIdentifiers == other.customIdentifiers &&
            utm == other.utm
    }

    /**
     * Folds each field's hash with a multiplier of 31, in the order equals uses; a field added to
     * one method must be added to the other.
     */
    override fun hashCode(): Int {
        // With two fields the result would be deviceId.hashCode() * 31 + sessionId.hashCode(), and
        // each further field repeats that step.
        var result = deviceId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + hashUserLoginId.hashCode()
        result = 31 * result + appBuild.hashCode()
        result = 31 * result + appDistributor.hashCode()
        result = 31 * result + clientBlock.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + applicationLanguage.hashCode()
        result = 31 * result + appVersionNumber.hashCode()
        // A null map adds 0, which matches equals, where two null maps count as equal.
        result = 31 * result + (customIdentifiers?.hashCode() ?: 0)
        result = 31 * result + (utm?.hashCode() ?: 0)
        return result
    }
}

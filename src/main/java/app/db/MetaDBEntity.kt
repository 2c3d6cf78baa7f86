/*
 * Device and app metadata row whose equality and hash cover every field except ownId. Two rows
 * describing the same device and app therefore compare equal even when their stored ids differ.
 */
package app.db

data class MetaDBEntity(
    val ownId: Int,

    val apiKey: String,

    val sdkVersion: String,

    val deviceVendor: String,

    val deviceModel: String,

    val deviceMemorySize: String,

    val operationSystemVersion: String,

    val systemLanguage: String,

    val screenSize: String,

    val applicationName: String,

    val deviceAbi: String,

    val customIdentifiers: Map<String, String>?
) {
    //We don't use id in equals
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of any subclass never equals a
        // MetaDBEntity.
        if (javaClass != other?.javaClass) return false

        other as MetaDBEntity

        // Every non-id field must match. customIdentifiers uses map equality, so two null maps are
        // equal, but null never equals an empty map.
        return apiKey == other.apiKey &&
            sdkVersion == other.sdkVersion &&
            deviceVendor == other.deviceVendor &&
            deviceModel == other.deviceModel &&
            deviceMemorySize == other.deviceMemorySize &&
            operationSystemVersion == other.operationSystemVersion &&
            systemLanguage == other.systemLanguage &&
            screenSize == other.screenSize &&
            applicationName == other.applicationName &&
            deviceAbi == other.deviceAbi &&
            customIdentifiers == other.customIdentifiers
    }

    /**
     * Uses the same fields as equals, so equal rows always hash alike. Each step multiplies the
     * running value by 31 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = apiKey.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + deviceVendor.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceMemorySize.hashCode()
        result = 31 * result + operationSystemVersion.hashCode()
        result = 31 * result + systemLanguage.hashCode()
        result = 31 * result + screenSize.hashCode()
        result = 31 * result + applicationName.hashCode()
        result = 31 * result + deviceAbi.hashCode()
        // A null map contributes 0, as an empty map also does; the collision is harmless because
        // equals still tells them apart.
        result = 31 * result + (customIdentifiers?.hashCode() ?: 0)
        return result
    }
}

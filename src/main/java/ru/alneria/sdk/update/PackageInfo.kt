package ru.alneria.sdk.update

/**
 * Package information
 *
 * @property name name of the package
 * @property installed true if the package is installed
 * @property incomplete true if the package is incomplete
 * @property preinstalled true if the package was preinstalled
 * @property compatible true if current package is compatible with the SDK
 * @property hasUpdate true if update for this package is available
 * @property error cannot install/download for some reason
 * @property updateStatus package update status
 */
data class PackageInfo(
    val name: String,
    val installed: Boolean = false,
    val incomplete: Boolean = true,
    val preinstalled: Boolean = false,
    val compatible: Boolean = false,
    val hasUpdate: Boolean = false,
    val error: PackageInfoError?,
    val updateStatus: PackageUpdateStatus = PackageUpdateStatus.NOT_AVAILABLE,
) {
    /**
     * The error field has no default, so it must always be passed, even as null. Incomplete
     * defaults to true.
     */
    companion object
}

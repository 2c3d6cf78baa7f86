package ru.alneria.sdk.update

/**
 * Appears in case the package cannot be installed/downloaded
 */
enum class PackageInfoError(public val value: Int) {
    /**
     * The device is offline
     */
    NO_NETWORK(0),

    /**
     * There is not enough free space on the device
     */
    NO_FREE_SPACE(1),

    /**
     * An error occurred while trying to download the package
     */
    DOWNLOAD_ERROR(2);

    /**
     * Each constant carries an explicit Int code from 0 to 2. Keep the codes stable when adding
     * constants.
     */
    companion object
}

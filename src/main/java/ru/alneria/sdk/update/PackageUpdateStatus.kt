package ru.alneria.sdk.update

/**
 * Package update status
 */
enum class PackageUpdateStatus(public val value: Int) {
    /**
     * Package update is not available
     */
    NOT_AVAILABLE(0),

    /**
     * Package update is in progress at the moment
     */
    IN_PROGRESS(1),

    /**
     * Package update is paused
     */
    PAUSED(2);

    /**
     * Explicit Int codes run from 0 to 2. NOT_AVAILABLE is the PackageInfo default.
     */
    companion object
}

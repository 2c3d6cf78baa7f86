package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/**
 * Class allows access to the preinstalled/downloaded packages
 */
class PackageManager(handle: Long): NativeObject(handle) {
    /**
     * Current list of packages
     */
    public val packages: List<Package>
        get() = _packages()

    /**
     * Each read asks native code for the list again, so the result can change while packages
     * update.
     */
    private external fun _packages(): List<Package>

    /**
     *  Use this channel to subscribe to updates of the package list
     */
    public val packagesChannel: StatefulChannel<List<Package>>
        get() = _packagesChannel()

    /**
     * A stateful channel: subscribe to it to follow list changes instead of polling packages.
     */
    private external fun _packagesChannel(): StatefulChannel<List<Package>>

    /**
     * Auto-update mode for packages
     */
    public var autoupdateEnabled: Boolean
        get() = _autoupdateEnabled()
        set(newValue) {
            // Only forwards the flag, and the getter reads it back from native code.
            _setAutoupdateEnabled(newValue)
        }

    private external fun _autoupdateEnabled(): Boolean

    private external fun _setAutoupdateEnabled(newValue: Boolean)

    /**
     * Method to start checking for package updates
     */
    public external fun checkForUpdates(): Unit

    companion object
}

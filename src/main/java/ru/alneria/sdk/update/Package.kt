package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/**
 * Installation package object
 */
class Package(handle: Long): NativeObject(handle) {
    /**
     * Package ID
     */
    public val id: String
        get() = _id()

    /**
     * Every property on this class calls native code on each access, so two reads can differ.
     */
    private external fun _id(): String

    /**
     * Package information
     */
    public val info: PackageInfo
        get() = _info()

    private external fun _info(): PackageInfo

    /**
     * Use this channel to subscribe to the package information updates.
     */
    public val infoChannel: StatefulChannel<PackageInfo>
        get() = _infoChannel()

    /**
     * A stateful channel: subscribe to it to follow info changes instead of polling the info
     * property.
     */
    private external fun _infoChannel(): StatefulChannel<PackageInfo>

    /**
     * Package download/install progress
     */
    public val progress: Byte
        get() = _progress()

    /**
     * Byte is signed in Kotlin, so this value is limited to -128..127.
     */
    private external fun _progress(): Byte

    /**
     * Use this channel to subscribe to the download/installation progress updates.
     */
    public val progressChannel: StatefulChannel<Byte>
        get() = _progressChannel()

    private external fun _progressChannel(): StatefulChannel<Byte>

    /**
     * Method to install package
     */
    public external fun install(): Unit

    /**
     * Method to uninstall package
     */
    public external fun uninstall(): Unit

    companion object
}

/*
 * Exposes audio volume and mute as properties whose getters and setters each forward to an
 * external native method, so every read and write reaches native code and nothing is cached here.
 */
package ru.alneria.sdk.sound

import ru.alneria.sdk.NativeObject

/**
 * Audio settings.
 */
class AudioDriverSettings(handle: Long): NativeObject(handle) {
    /**
     * Audio volume
     */
    var volume: Int
        get() = _volume()
        set(newValue) {
            // No range check is made on the Kotlin side; the integer passes unchanged to native
            // code.
            _setVolume(newValue)
        }
    private external fun _volume(): Int

    private external fun _setVolume(newValue: Int)

    /**
     * Sets audio mute mode
     */
    var mute: Boolean
        get() = _mute()
        set(newValue) {
            _setMute(newValue)
        }
    private external fun _mute(): Boolean

    private external fun _setMute(newValue: Boolean)

    companion object
}

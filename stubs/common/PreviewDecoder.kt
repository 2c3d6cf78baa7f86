/*
 * Stand-in for zxing-android-embedded's DecoderThread internals (R8 renamed it to
 * common.PreviewDecoder; the class's fields are private in the library): the lock, the running
 * flag and the handler that gets the preview-failed message.
 */
package common

import android.os.Handler

class PreviewDecoder(@JvmField var resultHandler: Handler?) {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var running: Boolean = false
}

/*
 * Helpers that format JSON text for display and play a sound resource only when the device ringer
 * is in normal mode.
 */
package app.payment

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Text is trimmed and checked by its first character: an object or array is re-serialised with a
 * two-space indent. Any other text, or text that fails to parse, yields the fixed fallback
 * message.
 */
fun String.prettyPrintJson(): String =
    try {
        when {
            trim().startsWith("{") -> JSONObject(this.trim()).toString(2)
            trim().startsWith("[") -> JSONArray(this.trim()).toString(2)
            else -> null
        } ?: "No Json or Exception message"
    } catch (e: JSONException) {
        "No Json or Exception message"
    }

fun playSoundIfNormalMode(context: Context, soundResourse: Int) {
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Silent and vibrate ringer modes fall through the when and play nothing.
    when (am.ringerMode) {
        AudioManager.RINGER_MODE_NORMAL -> {
            // MediaPlayer.create returns null when the resource cannot be prepared, so playback is
            // simply skipped then.
            val mPlayer = MediaPlayer.create(context, soundResourse)
            if (mPlayer != null) {
                mPlayer.setOnCompletionListener(SoundCompletionListener())
                mPlayer.start()
            }
        }
    }
}

/** The SDK's screens call it on their context. */
@JvmName("playSoundOnContextIfNormalMode")
fun Context.playSoundIfNormalMode(soundResourse: Int) = playSoundIfNormalMode(this, soundResourse)

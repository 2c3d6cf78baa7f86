/*
 * Configures a MediaPlayer inside a DisposableEffect. It sets media usage with speech content and
 * installs prepared, completion and error listeners that share the passed Compose states. The
 * returned PlayerHandle wraps the same player and serves as the effect's dispose result. Compose
 * runs that result when the effect leaves composition or restarts.
 */
package app.chat3

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PlayerSetupEffect(
    val player: MediaPlayer,
    val isPrepared: MutableState<Boolean>,
    val isError: MutableState<Boolean>,
    val progress: MutableIntState,
    val isPlaying: MutableState<Boolean>,
    val currentIndex: MutableIntState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // isPlaying below is this effect's state, not MediaPlayer.isPlaying.
        val isPlaying = this.isPlaying
        player.apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setOnPreparedListener(PreparedListener(isPrepared, isError, progress, isPlaying))
            setOnCompletionListener(
                CompletionListener(disposableEffect, isPlaying, currentIndex)
            )
            setOnErrorListener(
                ErrorListener(isPlaying, isError, isPrepared)
            )
        }
        return PlayerHandle(player)
    }
}

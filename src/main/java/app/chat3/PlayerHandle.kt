package app.chat3

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

/** What the player effect leaves behind: when it leaves composition the player is released. */
internal class PlayerHandle(private val player: MediaPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}

package app.payment

import android.media.MediaPlayer

/** Releases a screen's sound player once its sound has played (playSoundIfNormalMode). */
class SoundCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}

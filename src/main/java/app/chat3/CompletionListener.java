/*
 * Resets the playback state when a MediaPlayer finishes. The shared isPlaying flag goes false and
 * the position counter returns to zero. The player is then rewound so the next start plays from
 * the beginning.
 */
package app.chat3;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState isPlaying;
    public final MutableIntState position;
    public CompletionListener(DisposableEffectScope $this$onDispose, MutableState isPlaying, MutableIntState position) {
        this.isPlaying = isPlaying;
        this.position = position;
    }
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The Compose states are cleared before seeking, so a seekTo that throws still leaves the
        // UI showing a stopped track at position 0; the caught failure is wrapped and discarded.
        this.isPlaying.setValue(Boolean.FALSE);
        this.position.setIntValue(0);
        try {
            mp.seekTo(0);
        } catch (Throwable ae) {
            kotlin.ResultKt.createFailure(ae);
        }
    }
}

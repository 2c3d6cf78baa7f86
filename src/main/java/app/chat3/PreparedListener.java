/*
 * Runs once a MediaPlayer has finished preparing. It marks the shared state as ready and no longer
 * preparing, stores the track duration, and starts playback right away.
 */
package app.chat3;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MutableState isReady;
    public final MutableState isPreparing;
    public final MutableIntState durationMs;
    public final MutableState isPlaying;
    public PreparedListener(MutableState isReady, MutableState isPreparing, MutableIntState durationMs, MutableState isPlaying) {
        this.isReady = isReady;
        this.isPreparing = isPreparing;
        this.durationMs = durationMs;
        this.isPlaying = isPlaying;
    }
    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.isReady.setValue(Boolean.TRUE);
        this.isPreparing.setValue(Boolean.FALSE);
        // getDuration reports milliseconds and can be -1 when no duration is available; that value
        // is stored as is.
        this.durationMs.setIntValue(mp.getDuration());
        // isPlaying is set only after start returns, so an exception from start leaves it false
        // while isReady is already true.
        mp.start();
        this.isPlaying.setValue(Boolean.TRUE);
    }
}

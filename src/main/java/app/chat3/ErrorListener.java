/*
 * Handles any MediaPlayer error by clearing the three shared Compose flags for playing, buffering
 * and loading; the what and extra codes are ignored, so every error leads to the same idle state.
 */
package app.chat3;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final MutableState isPlayingState;
    public final MutableState isBuffering;
    public final MutableState isLoading;
    public ErrorListener(MutableState isPlayingState, MutableState isBuffering, MutableState isLoading) {
        this.isPlayingState = isPlayingState;
        this.isBuffering = isBuffering;
        this.isLoading = isLoading;
    }
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        this.isPlayingState.setValue(Boolean.FALSE);
        this.isBuffering.setValue(Boolean.FALSE);
        this.isLoading.setValue(Boolean.FALSE);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener for this error.
        return true;
    }
}

/*
 * Click handler for one track's play button, acting on a MediaPlayer and three shared Compose
 * flags. It picks one of three paths from the current state. If playing, it pauses. If ready but
 * stopped, it starts. Otherwise it begins a fresh asynchronous prepare of the track's url.
 */
package app.chat3;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class PlayPauseAction implements kotlin.jvm.functions.Function0 {
    public final PaymentViewModel track;
    public final MutableState isPlaying;
    public final MediaPlayer player;
    public final MutableState isReady;
    public final MutableState isPreparing;
    public PlayPauseAction(PaymentViewModel track, MutableState isPlaying, MediaPlayer player, MutableState isReady, MutableState isPreparing) {
        this.track = track;
        this.isPlaying = isPlaying;
        this.player = player;
        this.isReady = isReady;
        this.isPreparing = isPreparing;
    }
    // Pauses, resumes, or prepares the source on first use.
    @Override
    public final Object invoke() {
        final String url = this.track.url;
        // When wm.q_2.P returns true for the url, the call does nothing at all.
        if (wm.q_2.P(url)) {
            return Unit.INSTANCE;
        }
        final MutableState isPlaying = this.isPlaying;
        final MediaPlayer player = this.player;
        if ((Boolean) isPlaying.getValue()) {
            // A failure from pause is caught and discarded, and isPlaying is still set to false,
            // so the button state changes even if the player did not.
            try {
                player.pause();
            } catch (Throwable ae) {
                kotlin.ResultKt.createFailure(ae);
            }
            isPlaying.setValue(Boolean.FALSE);
        } else if ((Boolean) this.isReady.getValue()) {
            try {
                player.start();
            } catch (Throwable ae2) {
                kotlin.ResultKt.createFailure(ae2);
            }
            // As with pause, isPlaying becomes true whether or not start threw.
            isPlaying.setValue(Boolean.TRUE);
        } else {
            final MutableState isPreparing = this.isPreparing;
            // The isPreparing check keeps repeated taps during a prepare from resetting the player
            // again; the flag is set before reset, so it is already true if any step throws.
            if (!(Boolean) isPreparing.getValue()) {
                isPreparing.setValue(Boolean.TRUE);
                Object result;
                try {
                    player.reset();
                    player.setDataSource(url);
                    // prepareAsync returns before preparation ends, so this path leaves isPlaying
                    // false; it stays false until something else sets it.
                    player.prepareAsync();
                    result = Unit.INSTANCE;
                } catch (Throwable ae3) {
                    result = kotlin.ResultKt.createFailure(ae3);
                }
                // When yl.n_2.a returns non-null for the result, isPreparing is cleared so a later
                // tap can try again; otherwise it stays true here.
                if (yl.n_2.a(result) != null) {
                    isPreparing.setValue(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

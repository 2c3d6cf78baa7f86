package app.device;

import android.media.AudioManager;

import app.focus.FocusScheduler;

/**
 * Requests transient, duckable audio focus on the notification stream.
 */
public final class AudioFocusController extends AudioFocusRequester {

    public AudioFocusController(AudioManager audioManager, FocusScheduler scheduler) {
        super(audioManager, scheduler);
    }

    // Request audio focus.
    @Override
    public final int tryRequestFocus(AudioFocusRequester caller) {
        return audioManager.requestAudioFocus(caller,
                AudioManager.STREAM_NOTIFICATION, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    // Abandon audio focus.
    @Override
    public final void abandonFocus(AudioFocusRequester caller) {
        audioManager.abandonAudioFocus(caller);
    }
}

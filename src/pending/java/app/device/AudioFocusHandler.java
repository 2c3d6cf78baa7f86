/*
 * Requests and releases transient, duckable audio focus for notification sounds. The built
 * AudioFocusRequest is kept in focusRequest because abandonFocus must pass the same request object
 * back to AudioManager.
 */
package app.device;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import audio.FocusScheduler;

public final class AudioFocusHandler extends AudioFocusRequester {

    public AudioFocusRequest focusRequest;

    public AudioFocusHandler(AudioManager audioManager, FocusScheduler focusScheduler) {
        super(audioManager, focusScheduler);
    }

    @Override
    public final int tryRequestFocus(final AudioFocusRequester owner) {
        final AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Delayed gain is accepted, so requestAudioFocus may answer AUDIOFOCUS_REQUEST_DELAYED;
        // focus then arrives later through owner's listener, on the handler from
        // getListenerHandler.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(owner, getListenerHandler())
                .build();
        return audioManager.requestAudioFocus(focusRequest);
    }

    @Override
    public final void abandonFocus(final AudioFocusRequester owner) {
        // With no stored request there is nothing to abandon, and clearing the field afterwards
        // turns repeat calls into no-ops.
        if (focusRequest == null) return;
        audioManager.abandonAudioFocusRequest(focusRequest);
        focusRequest = null;
    }
}

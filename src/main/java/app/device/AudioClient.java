package app.device;

/**
 * Listener of an AudioStateBase: told the audio mode that was in force before each change.
 */
public interface AudioClient {

    void onAudioStateChanged(int mode);
}

package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base class that tracks the AudioManager audio mode and notifies listeners of changes.
 */
public abstract class AudioStateBase {

    /**
     * Current audio state.
     */
    public int state;

    /**
     * All AudioState listeners.
     */
    public final CopyOnWriteArraySet listeners;

    /**
     * AudioManager associated with this state.
     */
    public final AudioManager audioManager;

    /**
     * HandlerThread created in createHandler
     */
    public HandlerThread handlerThread;

    /**
     * Abstract base constructor.
     */
    public AudioStateBase(AudioManager audioManager) {
        this.listeners = new CopyOnWriteArraySet();
        this.audioManager = audioManager;
        this.state = 1;
        updateState(audioManager.getMode(), true);
    }

    /**
     * Quits any previous handler thread and creates a handler on a newly started one.
     *
     * @return A new handler tied up to the current handlerThread.
     */
    public final Handler createHandler() {

        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }

        handlerThread = new HandlerThread("AudioStateBaseListener");
        handlerThread.start();

        return new Handler(handlerThread.getLooper());
    }

    /**
     * Implemented by subclasses.
     */
    public abstract void init();

    /**
     * Adds a listener.
     * @param client to add
     */
    public void addListener(AudioClient client) {
        listeners.add(client);
    }

    /**
     * Removes a listener.
     * @param client to remove.
     */
    public void removeListener(AudioClient client) {
        listeners.remove(client);
    }

    /**
     * Used to update the internal audio state from an audio mode.
     * @param newAudioMode    that was reported (new)
     * @param notifyListeners whether listeners are told about a change
     * @return whether the state changed
     */
    public final boolean updateState(int newAudioMode, boolean notifyListeners) {

        int previousRingerMode = state;

        switch (newAudioMode) {
            case AudioManager.MODE_NORMAL:
                state = 2;
                break;
            case AudioManager.MODE_RINGTONE:
                state = 3;
                break;
            case AudioManager.MODE_IN_CALL:
            case AudioManager.MODE_CALL_REDIRECT:
                state = 4;
                break;
            case AudioManager.MODE_IN_COMMUNICATION:
            case AudioManager.MODE_COMMUNICATION_REDIRECT:
                state = 5;
                break;
            case AudioManager.MODE_CALL_SCREENING:
                state = 6;
                break;
            default:
                state = 1;
        }

        final boolean stateChanged = previousRingerMode != state;

        if (stateChanged) {
            previousRingerMode = this.state;
            if (notifyListeners) {
                for (final Object listener : this.listeners) {
                    ((AudioClient) listener).onAudioStateChanged(previousRingerMode);
                }
            }
        }

        return stateChanged;
    }

    /**
     * Clears all listeners and quits the handler thread.
     */
    public void release() {

        this.listeners.clear();

        if (this.handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    /**
     * Releases resources on finalization.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }
}

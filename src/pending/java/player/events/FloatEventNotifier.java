/*
 * Runnable that delivers one float to a player. Modes 0 to 2 read the playback DelegateProvider
 * from a Delegatebase and call one listener method on each of its listeners, passing the player
 * instance. Any other mode treats the stored object as the DelegateProvider itself and sends a
 * JavaScript call through loadUrl.
 */
package player.events;

import app.player2.DelegateProvider;
import app.session3.PlayerListener;

/**
 * Modes 0 to 2 pass the value to the player listeners; any other mode seeks the player.
 */
public final class FloatEventNotifier implements Runnable {
    public final int notifyMode;
    public final Object delegatePlayback;
    public final float value;

    public FloatEventNotifier(Object dp, float f, int notifyMode) {
        this.notifyMode = notifyMode;
        // The kind of object expected depends on the mode: a Delegatebase for modes 0 to 2 and a
        // DelegateProvider otherwise. The wrong kind throws ClassCastException when run is called.
        this.delegatePlayback = dp;
        this.value = f;
    }

    @Override
    public final void run() {
        switch (this.notifyMode) {
            case 0:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    // Every listener returned by getListeners receives the same instance and
                    // value, in iteration order.
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onCurrentTime(playback.getInstance(), this.value);
                    }
                    return;
                }
            case 1:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onDuration(playback.getInstance(), this.value);
                    }
                    return;
                }
            case 2:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onSeek(playback.getInstance(), this.value);
                    }
                    return;
                }
            default:
                ((DelegateProvider) this.delegatePlayback).loadUrl("javascript:seekTo(" + this.value + ")");
                return;
        }
    }
}

/*
 * Runnable that delivers one int to a player. Modes 0 to 3 read the playback DelegateProvider from
 * a Delegatebase and call onState, onQuality, onError or onRate on each listener, passing the
 * player instance. Any other mode treats the stored object as the DelegateProvider itself and
 * calls setVolume through loadUrl.
 */
package player.events;

import app.player2.DelegateProvider;
import app.session3.PlayerListener;

/**
 * Modes 0 to 3 pass the value to the player listeners; any other mode sets the player volume.
 */
public final class IntEventNotifier implements Runnable {
    public final int notifyMode;
    public final Object delegatePlayback;
    public final int more;

    public IntEventNotifier(Object dp, int more, int notifyMode) {
        this.notifyMode = notifyMode;
        // The kind of object expected depends on the mode: a Delegatebase for modes 0 to 3 and a
        // DelegateProvider otherwise. The wrong kind throws ClassCastException in run.
        this.delegatePlayback = dp;
        this.more = more;
    }

    @Override
    public final void run() {
        switch (this.notifyMode) {
            case 0:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    // Every listener returned by getListeners receives the same instance and the
                    // same value, in iteration order.
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onState(playback.getInstance(), this.more);
                    }
                    return;
                }
            case 1:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onQuality(playback.getInstance(), this.more);
                    }
                    return;
                }
            case 2:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    for (PlayerListener listener : playback.getListeners()) {
                        // The int is passed through as it stands; this class gives it no meaning
                        // or range check.
                        listener.onError(playback.getInstance(), this.more);
                    }
                    return;
                }
            case 3:
                {
                    DelegateProvider playback = ((Delegatebase) this.delegatePlayback).playback;
                    for (PlayerListener listener : playback.getListeners()) {
                        listener.onRate(playback.getInstance(), this.more);
                    }
                    return;
                }
            default:
                ((DelegateProvider) this.delegatePlayback).loadUrl("javascript:setVolume(" + this.more + ")");
                return;
        }
    }
}

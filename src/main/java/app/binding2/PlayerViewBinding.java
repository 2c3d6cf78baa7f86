/*
 * Holds a media3 PlayerView as the layout root plus a second PlayerView reference; getRoot returns
 * rootPlayer, and both come straight from the constructor without any lookup.
 */
package app.binding2;

import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerViewBinding implements ViewBinding {
    public final PlayerView playerView;
    public final PlayerView rootPlayer;

    public PlayerViewBinding(PlayerView rootPlayer, PlayerView playerView) {
        this.rootPlayer = rootPlayer;
        this.playerView = playerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootPlayer;
    }
}

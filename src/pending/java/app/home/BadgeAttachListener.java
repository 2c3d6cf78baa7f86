package app.home;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.badge.BadgeUtils;

import app.binding2.HomeBinding;
import app.binding2.SettingsMenuBinding;
import app.chat.ChatLogger;
import app.home2.HomeFragment;
import app.security.SecurityUtils;
import app.ui.shell.BaseFragment;

/**
 * Attaches the fragment's badge once the anchor view has been laid out.
 */
public final class BadgeAttachListener implements View.OnLayoutChangeListener {
    public BadgeAttachListener(BaseFragment host, ViewBinding binding, int note) {
        this.kind = note;
        this.host = host;
        this.binding = binding;
    }

    public final int kind;
    public final BaseFragment host;
    public final ViewBinding binding;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // kind 0 expects a MenuFragment with a SettingsMenuBinding; any other kind expects a
        // HomeFragment with a HomeBinding. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                // The listener removes itself first, so the badge is attached on the first layout
                // change only; later layouts do not attach it again.
                view.removeOnLayoutChangeListener(this);
                SecurityUtils hosts = MenuFragment.Companion;
                BadgeUtils.attachBadgeDrawable(((MenuFragment) host).getBadgeDrawable(), ((SettingsMenuBinding) binding).badgeAnchor);
                break;
            }
            default: {
                view.removeOnLayoutChangeListener(this);
                ChatLogger hosts = HomeFragment.Companion;
                BadgeUtils.attachBadgeDrawable(((HomeFragment) host).getBadgeDrawable(), ((HomeBinding) binding).badgeAnchor);
                break;
            }
        }
    }
}

package app.home;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.badge.BadgeUtils;

import com.cyroren.pz.databinding.FragmentMenuBinding;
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
        // kind 0 expects a MenuFragment with its FragmentMenuBinding (the badge sits on the version
        // row); no other kind is built. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                // The listener removes itself first, so the badge is attached on the first layout
                // change only; later layouts do not attach it again.
                view.removeOnLayoutChangeListener(this);
                MenuFragment.Companion hosts = MenuFragment.Companion;
                BadgeUtils.attachBadgeDrawable(((MenuFragment) host).getBadgeDrawable(), ((FragmentMenuBinding) binding).versionView);
                break;
            }
            default:
                throw new IllegalStateException("BadgeAttachListener: no branch for kind " + kind);
        }
    }
}

/*
 * Holds the views of the activity_cdn layout: a FrameLayout root with one required PlayerView
 * child. The inflate overloads create the layout and hand it to bind, which looks up the player
 * and fails at once if it is absent.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for activity_cdn.xml.
 */
public final class ActivityCdnBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView player;

    private ActivityCdnBinding(FrameLayout rootView, PlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static ActivityCdnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCdnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when asked; attachToParent=true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cdn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCdnBinding bind(View rootView) {
        int id;
        id = R.id.player;
        PlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ActivityCdnBinding((FrameLayout) rootView, player);
    }
}

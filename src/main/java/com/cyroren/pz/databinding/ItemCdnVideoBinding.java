/*
 * Binds the item_cdn_video layout: a FrameLayout holding a Media3 PlayerView and an ImageView.
 * inflate builds the tree, and bind looks up the player first and then the image, throwing on the
 * first one absent so the holder never carries a null view.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_cdn_video.xml.
 */
public final class ItemCdnVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The binding only locates this view and does not attach a player to it.
     */
    public final PlayerView playerView;
    public final ImageView fullscreenButton;

    private ItemCdnVideoBinding(FrameLayout rootView, PlayerView playerView, ImageView fullscreenButton) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.fullscreenButton = fullscreenButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemCdnVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the root is added after inflation so
     * the method returns the FrameLayout rather than the parent.
     */
    public static ItemCdnVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cdn_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCdnVideoBinding bind(View rootView) {
        int id;
        id = R.id.playerView;
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reusing id keeps the exception message accurate: if playerView exists but
        // fullscreenButton does not, the message names fullscreenButton.
        id = R.id.fullscreenButton;
        ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
        if (fullscreenButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemCdnVideoBinding((FrameLayout) rootView, playerView, fullscreenButton);
    }
}

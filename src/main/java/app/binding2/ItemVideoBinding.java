/*
 * Inflates or wraps the item_video layout and exposes its YouTube player view, failing fast when
 * the layout lacks that view. inflate creates the view tree and passes it to bind, which does the
 * lookup and builds the holder. The constructor is private, so these two static methods are the
 * only way to get an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for item_video.xml.
 */
public final class ItemVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final YouTubePlayerView youTubePlayerView;

    private ItemVideoBinding(FrameLayout rootView, YouTubePlayerView youTubePlayerView) {
        this.rootView = rootView;
        this.youTubePlayerView = youTubePlayerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so parent only supplies layout parameters; it is attached
        // explicitly below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVideoBinding bind(View rootView) {
        int id = R.id.youTubePlayerView;
        YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
        if (youTubePlayerView != null) {
            return new ItemVideoBinding((FrameLayout) rootView, youTubePlayerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

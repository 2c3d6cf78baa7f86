package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class VideoThumbnailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View thumbnailBackground;
    public final ImageView thumbnailImage;
    public final PlayerView videoView;

    public VideoThumbnailBinding(@NonNull FrameLayout rootView, @NonNull View thumbnailBackground, @NonNull ImageView thumbnailImage, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.thumbnailBackground = thumbnailBackground;
        this.thumbnailImage = thumbnailImage;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

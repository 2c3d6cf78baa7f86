/*
 * Holds a YouTubePlayerView both as the root and as a field. The constructor stores the two
 * references as given, so they are the same view only if the caller passes it twice.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YouTubePlayerBinding implements ViewBinding {
  @NonNull
  public final YouTubePlayerView rootView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public YouTubePlayerBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

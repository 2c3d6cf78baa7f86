/*
 * Wraps a LinearLayout root and a StoriesView child. It is built only through its constructor,
 * which stores both without checks, and getRoot returns the linear layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyroren.pz.ui.stories.StoriesView;

public final class StoriesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StoriesView stories;

  public StoriesLayoutBinding(@NonNull LinearLayout rootView, @NonNull StoriesView stories) {
    this.rootView = rootView;
    this.stories = stories;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Builds the story page binding either by inflating fragment_story or from a root that is already
 * inflated. inflate creates the layout, optionally adds it to the parent and then calls bind,
 * which reads the five child views by id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.stories.StoriesProgressView;

/**
 * Binding of R.layout.fragment_story: one story page with its slide image, the progress bars, the
 * tap and touch areas over the image and the story's button.
 */
public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StoriesProgressView progressView;

  @NonNull
  public final View tapArea;

  @NonNull
  public final View touchArea;

  @NonNull
  public final TextView button;

  public FragmentStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull StoriesProgressView progressView, @NonNull View tapArea, @NonNull View touchArea,
      @NonNull TextView button) {
    this.rootView = rootView;
    this.image = image;
    this.progressView = progressView;
    this.tapArea = tapArea;
    this.touchArea = touchArea;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so the view passed to bind is
    // the layout's own root rather than the parent, which bind needs for its cast. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Each field takes findViewById's result for its id as it is, with no missing-view check; the
    // root must be a ConstraintLayout or the cast throws ClassCastException.
    return new FragmentStoryBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image), rootView.findViewById(R.id.progressView),
        rootView.findViewById(R.id.tapArea), rootView.findViewById(R.id.touchArea),
        rootView.findViewById(R.id.button));
  }
}

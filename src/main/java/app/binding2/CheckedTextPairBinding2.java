/*
 * Holds two CheckedTextView references, and getRoot returns the first one as the root. Instances
 * are built only through the constructor, which does not check whether both arguments are the same
 * view.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckedTextPairBinding2 implements ViewBinding {
  public final CheckedTextView rootView;

  public final CheckedTextView checkedTextView;

  public CheckedTextPairBinding2(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

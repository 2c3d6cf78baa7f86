/*
 * Holds two MaterialTextView references, with the first serving as the root that getRoot returns.
 * The constructor assigns both without checks, and no bind method is provided.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairBinding2 implements ViewBinding {
  public final MaterialTextView rootView;

  public final MaterialTextView textView;

  public TextPairBinding2(@NonNull MaterialTextView rootView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

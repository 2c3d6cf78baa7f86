/*
 * Keeps a root ImageView plus a firstImage field, both set by the constructor without checks;
 * getRoot returns the root, and the two references may coincide.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTwinBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView firstImage;

  public ImageTwinBinding(@NonNull ImageView rootView, @NonNull ImageView firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds a ConstraintLayout that must contain an ImageView: bind searches below the root for the
 * image id and either returns a binding with the cast root or throws NullPointerException naming
 * the id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class ConstraintImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public ConstraintImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageViewBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // id is assigned before the lookup so that a break still carries the failed id, here
    // R.id.image, down to the throw.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new ConstraintImageViewBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

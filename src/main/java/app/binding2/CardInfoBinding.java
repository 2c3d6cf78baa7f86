/*
 * Groups the views of an info card (close button, description, info text, logo and two titles)
 * behind final fields for direct access. There is no bind method here, so an instance comes only
 * from the constructor with views the caller has already found. getRoot returns the
 * ConstraintLayout given as rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Assigns each argument to its field without checking it.
   */
  public CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView description, @NonNull TextView info, @NonNull ImageView logo,
      @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.info = info;
    this.logo = logo;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

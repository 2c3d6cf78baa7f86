/*
 * Binds a ConstraintLayout filter screen with a checkbox, a favorite filter row, a help image, a
 * list, and a nested sort layout wrapped in its own FilterSortBinding. bind checks seven child IDs
 * in order and throws a NullPointerException naming the first missing one. It keeps five of those
 * views plus the nested binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FilterScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout favoriteFilterLayout;

  /**
   * Holds the binding of an included layout rather than a raw view; bind builds it from the view
   * found under filter_layout.
   */
  @NonNull
  public final FilterSortBinding filterLayout;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RecyclerView recyclerView;

  public FilterScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout favoriteFilterLayout,
      @NonNull FilterSortBinding filterLayout, @NonNull ImageView help,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.favoriteFilterLayout = favoriteFilterLayout;
    this.filterLayout = filterLayout;
    this.help = help;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The app bar and coordinator lookups only guard presence; neither view reaches the
      // constructor.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // The lookup's generic result is cast to the variable's type, so a child under this ID that
      // is not a LinearLayout fails with ClassCastException at this assignment.
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.favorite_filter_layout;
      LinearLayout favoriteFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFilterLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested bind runs before help and recyclerView are checked, so any exception it throws
      // surfaces ahead of their missing-ID errors.
      FilterSortBinding binding_filterLayout = FilterSortBinding.bind(filterLayout);

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens last, after all seven lookups and the nested bind have succeeded.
      return new FilterScreenBinding2((ConstraintLayout) rootView, checkBox,
          favoriteFilterLayout, binding_filterLayout, help, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

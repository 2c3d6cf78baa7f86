/*
 * Binds a search screen whose root is a LinearLayout. It exposes the check box, the clear,
 * favorite, help and mic icons, the scan button, the search field with its layout, and the result
 * list. bind checks a fixed series of child IDs beneath the root and hands the included filter
 * layout to FilterSortBinding. It throws a NullPointerException naming the first ID not found, and
 * only when every step succeeds does it cast the root and build the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton scan;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Several parameters share the ImageView type, so the argument order in bind must match this
   * list exactly.
   */
  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ImageView clear, @NonNull ImageView favorite, @NonNull ImageView help,
      @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan,
      @NonNull EditText search, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clear = clear;
    this.favorite = favorite;
    this.help = help;
    this.mic = mic;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.search = search;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup must succeed before the next one runs, so the reported ID is always the
      // earliest missing one in this order.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Because the cast sits between lookups, a wrong root type is caught only after appbar,
      // checkBox and clear are found. A missing one of those is reported first.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_filter_layout;
      LinearLayout favoriteFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFilterLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // This view is found as a plain View and handed to FilterSortBinding.bind, so only its
      // presence is checked here. Any checks on its inner views belong to that call.
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      FilterSortBinding binding_filterLayout = FilterSortBinding.bind(filterLayout);

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. Both casts see the same object, so
      // this one succeeds whenever the earlier one did.
      return new SearchListBinding((LinearLayout) rootView, checkBox, clear, favorite, help, mic,
          recyclerView, scan, search, searchLayout);
    }
    // Example: if every ID through mic is found but recyclerView is not, id is R.id.recyclerView
    // and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

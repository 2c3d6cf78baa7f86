/*
 * Mirror of the left-to-right binding over the right-to-left layout, with the same three ids:
 * inflate forwards to the parent-taking overload, which inflates without attaching, adds the row
 * to the parent when asked, and hands the root to bind. Bind casts the root and looks up each text
 * view, storing them once in final fields.
 */
package ru.alneria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.alneria.sdk.R;

/**
 * Binding of layout/dgis_suggest_or_search_item_rtl: one search or suggest row with its title,
 * address and distance.
 */
public final class DgisSuggestOrSearchItemRtlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddressView;

  @NonNull
  public final TextView itemDistanceView;

  @NonNull
  public final TextView itemTitleView;

  private DgisSuggestOrSearchItemRtlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddressView, @NonNull TextView itemDistanceView,
      @NonNull TextView itemTitleView) {
    this.rootView = rootView;
    this.itemAddressView = itemAddressView;
    this.itemDistanceView = itemDistanceView;
    this.itemTitleView = itemTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgisSuggestOrSearchItemRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgisSuggestOrSearchItemRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the row, not the parent, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dgis_suggest_or_search_item_rtl, parent, false);
    // Asking to attach with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgisSuggestOrSearchItemRtlBinding bind(@NonNull View rootView) {
    // A root of any other view type makes this cast throw.
    return new DgisSuggestOrSearchItemRtlBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.item_address_view),
        rootView.findViewById(R.id.item_distance_view),
        rootView.findViewById(R.id.item_title_view));
  }
}

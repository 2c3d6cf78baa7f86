/*
 * Pairs a CardView root with a RecyclerView. There is no bind method, so instances come only from
 * the constructor, which stores both views without checking them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

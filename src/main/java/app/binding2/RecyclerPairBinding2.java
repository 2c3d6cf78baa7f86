/*
 * Keeps two RecyclerView references, and getRoot returns the first one. The constructor stores
 * both as given without comparing them, and no bind method exists to look up the second.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding2 implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public RecyclerPairBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

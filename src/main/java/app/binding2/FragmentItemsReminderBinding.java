/*
 * Keeps the reminder item list's root, floating action button, list and text field. bind finds
 * them below the root and builds the binding only when all four required ids are present, clear
 * among them.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ConstraintLayout root of the reminder item list; bind looks its views up as BindingFactory
 * (kind 15) does, or the caller supplies them.
 */
public final class FragmentItemsReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  public FragmentItemsReminderBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The list screen's binding from its root (the clear button must be there too). */
  @NonNull
  public static FragmentItemsReminderBinding bind(@NonNull View view) {
    // The clear view is only checked for presence and never stored; without it bind throws even
    // when the other three views exist.
    int id = R.id.clear;
    if (ViewBindings.findChildViewById(view, id) != null) {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
      if (fab != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
          // The view with id searchView is stored in the editText field.
          id = R.id.searchView;
          EditText searchView = ViewBindings.findChildViewById(view, id);
          if (searchView != null) {
            return new FragmentItemsReminderBinding((ConstraintLayout) view, fab, recyclerView, searchView);
          }
        }
      }
    }
    // Reached when any lookup returns null; id is then that first missing view's id, e.g.
    // recyclerView if fab was found but the list was not. The cast above throws ClassCastException
    // if the root is not a ConstraintLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

}

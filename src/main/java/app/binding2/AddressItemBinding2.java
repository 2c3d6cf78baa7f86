/*
 * Holds the views of one address row under a ConstraintLayout root. bind finds both children by
 * resource ID under an already inflated root and only then casts the root, so a wrong root type
 * fails with ClassCastException after both lookups pass, while a missing child ends in a
 * NullPointerException naming its ID.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class AddressItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressDelete;

  /**
   * Parameters come in the reverse of field order, with the delete image first and the root last,
   * so direct callers must follow this order.
   */
  public AddressItemBinding2(@NonNull ImageView addressDelete, @NonNull TextView address,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.address = address;
    this.addressDelete = addressDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressDelete;
      ImageView addressDelete = ViewBindings.findChildViewById(rootView, id);
      if (addressDelete == null) {
        break missingId;
      }

      return new AddressItemBinding2(addressDelete, address, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

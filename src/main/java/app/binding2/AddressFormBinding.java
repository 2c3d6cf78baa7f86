/*
 * Holds typed references to the delivery address form's views under a CoordinatorLayout root. bind
 * walks a fixed list of view IDs under a given root and records each ID before looking it up. It
 * then either builds the binding from all of them or throws, naming the first ID it could not
 * find. The constructor stores the root and the nineteen looked-up views, then resolves person by
 * itself, so bind does not check that view.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.CustomEditText;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;
import com.cyroren.pz.ui.widget.PersonView;
import com.google.android.material.textfield.TextInputEditText;

import ru.alneria.sdk.map.MapView;

/**
 * Typed references to the delivery address form: the saved addresses list, the address, name and
 * phone fields, the map and the checkout button. app/checkout/BindingFactory (kind 1) builds it from
 * a fragment's view, in this constructor order.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressesHeader;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final CustomEditText appartment;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final AppCompatButton checkout;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ErrorTextInputLayout commentInput;

  @NonNull
  public final EditText houseBuilding;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final EditText name;

  @NonNull
  public final ErrorTextInputLayout nameInput;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ErrorTextInputLayout phoneInput;

  /** Looked up by the constructor: BindingFactory (kind 1) builds this binding without it. */
  @NonNull
  public final PersonView person;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomEditText street;

  @NonNull
  public final ImageView userLocation;

  /**
   * Takes the root first, then the nineteen child views in the order bind looks them up. Several
   * parameters share a type: four ImageViews, three ErrorTextInputLayouts, three EditTexts and two
   * CustomEditTexts. Swapping two of the same type compiles but binds the wrong view.
   */
  public AddressFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressesHeader,
      @NonNull RecyclerView addressesRecyclerView,
      @NonNull CustomEditText appartment,
      @NonNull NestedScrollView bottomSheet,
      @NonNull AppCompatButton checkout,
      @NonNull ImageView clear,
      @NonNull EditText comment,
      @NonNull ErrorTextInputLayout commentInput,
      @NonNull EditText houseBuilding,
      @NonNull MapView mapView,
      @NonNull ImageView minusButton,
      @NonNull EditText name,
      @NonNull ErrorTextInputLayout nameInput,
      @NonNull TextInputEditText phone,
      @NonNull ErrorTextInputLayout phoneInput,
      @NonNull ImageView plusButton,
      @NonNull ProgressBar progressBar,
      @NonNull CustomEditText street,
      @NonNull ImageView userLocation) {
    this.rootView = rootView;
    this.addressesHeader = addressesHeader;
    this.addressesRecyclerView = addressesRecyclerView;
    this.appartment = appartment;
    this.bottomSheet = bottomSheet;
    this.checkout = checkout;
    this.clear = clear;
    this.comment = comment;
    this.commentInput = commentInput;
    this.houseBuilding = houseBuilding;
    this.mapView = mapView;
    this.minusButton = minusButton;
    this.name = name;
    this.nameInput = nameInput;
    this.phone = phone;
    this.phoneInput = phoneInput;
    this.plusButton = plusButton;
    this.progressBar = progressBar;
    this.street = street;
    this.userLocation = userLocation;
    // Resolved last with a plain findViewById on the root, not through bind's checked lookups, so
    // this field gets whatever that search returns for R.id.person.
    this.person = rootView.findViewById(R.id.person);
  }

  /**
   * Final, and narrows the return type to CoordinatorLayout.
   */
  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each listed ID must resolve under rootView, or the first missing one is reported; the root must
   * be a CoordinatorLayout.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Always holds the ID searched most recently, so when a lookup fails the code after the block
    // knows which ID to report.
    int id;
    // Labeled block: each break missingId skips the return and jumps to the error path below, so
    // only a run where every lookup succeeds returns from inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both phone and
      // street are absent, phone is reported because it is searched first.
      id = R.id.addressesHeader;
      // The generic result is cast to the declared type on assignment, so a view that has this ID
      // but a different class fails with a ClassCastException rather than the missing-view error.
      TextView addressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressesHeader == null) {
        break missingId;
      }

      id = R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.appartment;
      CustomEditText appartment = ViewBindings.findChildViewById(rootView, id);
      if (appartment == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.checkout;
      AppCompatButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentInput;
      ErrorTextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.houseBuilding;
      EditText houseBuilding = ViewBindings.findChildViewById(rootView, id);
      if (houseBuilding == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameInput;
      ErrorTextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      ErrorTextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.street;
      CustomEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.userLocation;
      ImageView userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast to CoordinatorLayout
      // only here, so a root of another type throws ClassCastException at this point, after every
      // child was found.
      return new AddressFormBinding((CoordinatorLayout) rootView, addressesHeader, addressesRecyclerView, appartment, bottomSheet, checkout, clear, comment, commentInput, houseBuilding, mapView, minusButton, name, nameInput, phone, phoneInput, plusButton, progressBar, street, userLocation);
    }
    // Converts the failing numeric ID to its resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding is never built with a required child missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

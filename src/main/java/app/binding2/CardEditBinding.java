/*
 * Binds an editable CardView item holding text, image, edit and remove views. bind requires all
 * six children, casts the root only after they are found, and throws a NullPointerException naming
 * the first missing ID. A set of getters returns the same views under other names, so code that
 * uses those names works with this binding unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class CardEditBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView brand;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView removeButton;

  public CardEditBinding(@NonNull CardView rootView, @NonNull TextView about,
      @NonNull TextView brand, @NonNull AppCompatButton editButton, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.about = about;
    this.brand = brand;
    this.editButton = editButton;
    this.image = image;
    this.name = name;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      // The ID buttonEdit fills the editButton field, and the later ID remove fills removeButton.
      id = R.id.buttonEdit;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The CardView cast runs only after all six lookups pass; a root of another type then gives
      // a ClassCastException instead of the missing-ID error.
      return new CardEditBinding((CardView) rootView, about, brand, editButton, image, name,
          removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The reminder search's names for the card and its button (app.about.ItemViewHolder). */
  public CardView getItemLayout() { return rootView; }

  /**
   * Despite its name, this returns the edit button bound from buttonEdit, the same object as the
   * editButton field.
   */
  public AppCompatButton getAddButton() { return editButton; }

  public TextView getNameText() { return name; }

  public TextView getBrandText() { return brand; }

  /**
   * Each getter returns its field as is, so any change made through a getter affects the same view
   * the public field refers to.
   */
  public ImageView getItemImage() { return image; }
}

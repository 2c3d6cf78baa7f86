/*
 * Binds a product card whose root is a CardView. It exposes the buy button, favorite check box,
 * stickers, image, name, price and crossed price, and the quantity picker with its minus and plus
 * buttons. bind looks up a fixed sequence of child IDs beneath the card and throws a
 * NullPointerException naming the first missing one. Once every lookup succeeds, it casts the root
 * and calls the constructor. Fields are final and set once, and getRoot returns the card itself.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final View cross;

  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final TextView giftSticker;

  @NonNull
  public final TextView icRecipe;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout numberPicker;

  @NonNull
  public final TextView percentSticker;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCrossed;

  @NonNull
  public final TextView quantity;

  /**
   * Many parameters share the TextView type, so the order must match the call in bind exactly. A
   * swapped pair still compiles and silently binds the wrong views.
   */
  public ProductCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton buyButton,
      @NonNull View cross, @NonNull CheckBox favorite, @NonNull TextView giftSticker,
      @NonNull TextView icRecipe, @NonNull ImageView image, @NonNull ImageButton minusButton,
      @NonNull TextView name, @NonNull LinearLayout numberPicker,
      @NonNull TextView percentSticker, @NonNull ImageButton plusButton, @NonNull TextView price,
      @NonNull TextView priceCrossed, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cross = cross;
    this.favorite = favorite;
    this.giftSticker = giftSticker;
    this.icRecipe = icRecipe;
    this.image = image;
    this.minusButton = minusButton;
    this.name = name;
    this.numberPicker = numberPicker;
    this.percentSticker = percentSticker;
    this.plusButton = plusButton;
    this.price = price;
    this.priceCrossed = priceCrossed;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs here: buyButton is looked up by R.id.buy, and likewise
      // minusButton and plusButton by R.id.minus and R.id.plus.
      id = R.id.buy;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cross;
      // This one is declared as View, so the ID may belong to any view class. Wrongly typed IDs
      // elsewhere, such as a non-CheckBox under favorite, fail with ClassCastException at the
      // assignment.
      View cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.favorite;
      CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.gift_sticker;
      TextView giftSticker = ViewBindings.findChildViewById(rootView, id);
      if (giftSticker == null) {
        break missingId;
      }

      id = R.id.ic_recipe;
      TextView icRecipe = ViewBindings.findChildViewById(rootView, id);
      if (icRecipe == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.percent_sticker;
      TextView percentSticker = ViewBindings.findChildViewById(rootView, id);
      if (percentSticker == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_crossed;
      TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
      if (priceCrossed == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sticker;
      // This lookup and the next must also succeed for bind to return. A missing one is reported
      // the same way as the others.
      TextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.stores_quantity;
      TextView storesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (storesQuantity == null) {
        break missingId;
      }

      // The CardView cast happens only here, after all lookups, so a layout missing an ID reports
      // that ID even if its root is also the wrong type.
      return new ProductCardBinding((CardView) rootView, buyButton, cross, favorite, giftSticker,
          icRecipe, image, minusButton, name, numberPicker, percentSticker, plusButton, price,
          priceCrossed, quantity);
    }
    // Example: with all views present except price_crossed, id still holds R.id.price_crossed when
    // the break runs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a product card: bind looks up seventeen children below a CardView root by resource id, one
 * after another, and passes them with the root to the constructor in parameter order. The first
 * lookup that returns null ends the walk and becomes a NullPointerException naming that id, so no
 * partly filled binding is returned. Fields are final, so an instance keeps the views found at
 * bind time, and each bind call creates a new instance.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckedTextView;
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
import com.google.android.flexbox.FlexboxLayout;

public final class ProductCardBinding2 implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as View.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatButton buy;

  /**
   * Typed only as View, so callers get just View methods here unless they cast.
   */
  @NonNull
  public final View cross;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final ImageView expiration;

  @NonNull
  public final CheckedTextView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton minus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final LinearLayout numberPicker;

  @NonNull
  public final TextView percentSticker;

  @NonNull
  public final ImageButton plus;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCrossed;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sticker;

  @NonNull
  public final FlexboxLayout stickersContainer;

  public ProductCardBinding2(@NonNull CardView root, @NonNull AppCompatButton buy,
      @NonNull View cross, @NonNull ImageView deliveryIcon, @NonNull ImageView expiration,
      @NonNull CheckedTextView favorite, @NonNull ImageView image, @NonNull ImageButton minus,
      @NonNull TextView name, @NonNull TextView notAvailable, @NonNull LinearLayout numberPicker,
      @NonNull TextView percentSticker, @NonNull ImageButton plus, @NonNull TextView price,
      @NonNull TextView priceCrossed, @NonNull TextView quantity, @NonNull TextView sticker,
      @NonNull FlexboxLayout stickersContainer) {
    this.root = root;
    this.buy = buy;
    this.cross = cross;
    this.deliveryIcon = deliveryIcon;
    this.expiration = expiration;
    this.favorite = favorite;
    this.image = image;
    this.minus = minus;
    this.name = name;
    this.notAvailable = notAvailable;
    this.numberPicker = numberPicker;
    this.percentSticker = percentSticker;
    this.plus = plus;
    this.price = price;
    this.priceCrossed = priceCrossed;
    this.quantity = quantity;
    this.sticker = sticker;
    this.stickersContainer = stickersContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Precondition: rootView is a CardView with every listed id beneath it. The lookup's result
   * takes the assigned type, so a child of another class fails with ClassCastException instead of
   * the missing-view message.
   */
  @NonNull
  public static ProductCardBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break skips the return and lands on the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.buy;
      AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // The cast comes after the buy lookup, so a root lacking buy reports that id even if it is
      // no CardView; otherwise a non-CardView root throws ClassCastException here.
      CardView root = (CardView) rootView;

      // Example: if buy is found but cross is not, id is R.id.cross at the break, and the message
      // ends with its package:id/cross name.
      id = R.id.cross;
      View cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.expiration;
      ImageView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.favorite;
      CheckedTextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notAvailable;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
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
      ImageButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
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
      TextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.stickers_container;
      FlexboxLayout stickersContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickersContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share TextView or ImageView
      // types, so a swap still compiles but binds the wrong view.
      return new ProductCardBinding2(root, buy, cross, deliveryIcon, expiration, favorite, image,
          minus, name, notAvailable, numberPicker, percentSticker, plus, price, priceCrossed,
          quantity, sticker, stickersContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

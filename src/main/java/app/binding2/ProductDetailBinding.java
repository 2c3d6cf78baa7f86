/*
 * Binds a product detail card: bind checks thirty-one child ids below a CardView root in a fixed
 * order and builds the binding from the root and the views it found, in constructor order. The
 * first absent id stops the walk and is thrown as a NullPointerException with its resource name,
 * so no binding is ever half built. The views include a ViewPager2 for images, a CircleIndicator3,
 * a ConstraintLayout Group and FlexboxLayout containers; the binding only holds references and
 * sets no adapters, listeners or visibility.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyroren.pz.R;
import com.google.android.flexbox.FlexboxLayout;

import me.relex.circleindicator.CircleIndicator3;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * The card that getRoot returns, typed as View.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final View bonusesBG;

  /**
   * A ConstraintLayout Group; visibility set on it is applied to the views it references, which
   * are listed in the layout, not here.
   */
  @NonNull
  public final Group bonusesGroup;

  @NonNull
  public final AppCompatButton buy;

  @NonNull
  public final View cross;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final ImageView expiration;

  @NonNull
  public final CheckedTextView favorite;

  @NonNull
  public final TextView icRecipe;

  /**
   * Image pager; indicator is a separate field, and nothing in this binding attaches the indicator
   * to this pager.
   */
  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final CircleIndicator3 indicator;

  /**
   * LinearLayout under the id layout, distinct from numberPicker, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageButton minus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notify;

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
  public final TextView ratingValue;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView sticker;

  @NonNull
  public final FlexboxLayout stickersContainer;

  @NonNull
  public final TextView storesDeliveryQuantity;

  @NonNull
  public final TextView storesQuantity;

  @NonNull
  public final ImageView zooIcon;

  /**
   * Stores each argument as given without null checks; many parameters share a type, so callers
   * must keep this exact order or fields get the wrong views.
   */
  public ProductDetailBinding(@NonNull CardView root, @NonNull TextView bonuses,
      @NonNull View bonusesBG, @NonNull Group bonusesGroup, @NonNull AppCompatButton buy,
      @NonNull View cross, @NonNull ImageView deliveryIcon, @NonNull ImageView expiration,
      @NonNull CheckedTextView favorite, @NonNull TextView icRecipe,
      @NonNull ViewPager2 imagesPager, @NonNull CircleIndicator3 indicator,
      @NonNull LinearLayout layout, @NonNull ImageButton minus, @NonNull TextView name,
      @NonNull TextView notify, @NonNull LinearLayout numberPicker,
      @NonNull TextView percentSticker, @NonNull ImageButton plus, @NonNull TextView price,
      @NonNull TextView priceCrossed, @NonNull TextView quantity, @NonNull TextView ratingValue,
      @NonNull ImageView star, @NonNull TextView sticker, @NonNull FlexboxLayout stickersContainer,
      @NonNull TextView storesDeliveryQuantity, @NonNull TextView storesQuantity,
      @NonNull ImageView zooIcon) {
    this.root = root;
    this.bonuses = bonuses;
    this.bonusesBG = bonusesBG;
    this.bonusesGroup = bonusesGroup;
    this.buy = buy;
    this.cross = cross;
    this.deliveryIcon = deliveryIcon;
    this.expiration = expiration;
    this.favorite = favorite;
    this.icRecipe = icRecipe;
    this.imagesPager = imagesPager;
    this.indicator = indicator;
    this.layout = layout;
    this.minus = minus;
    this.name = name;
    this.notify = notify;
    this.numberPicker = numberPicker;
    this.percentSticker = percentSticker;
    this.plus = plus;
    this.price = price;
    this.priceCrossed = priceCrossed;
    this.quantity = quantity;
    this.ratingValue = ratingValue;
    this.star = star;
    this.sticker = sticker;
    this.stickersContainer = stickersContainer;
    this.storesDeliveryQuantity = storesDeliveryQuantity;
    this.storesQuantity = storesQuantity;
    this.zooIcon = zooIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Precondition: rootView is a CardView containing every id below. Each lookup's result takes the
   * assigned type, so a child of the wrong class, such as an indicator that is not a
   * CircleIndicator3, throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any step jumps to the throw, with id left at the failed lookup.
    missingId: {
      // The barrier counts as required: if absent, bind stops here and reports its id before any
      // other child is examined.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonusesBG;
      View bonusesBG = ViewBindings.findChildViewById(rootView, id);
      if (bonusesBG == null) {
        break missingId;
      }

      id = R.id.bonuses_group;
      Group bonusesGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGroup == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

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

      id = R.id.ic_recipe;
      TextView icRecipe = ViewBindings.findChildViewById(rootView, id);
      if (icRecipe == null) {
        break missingId;
      }

      // A missing icons container also stops bind, with id left at R.id.icons.
      id = R.id.icons;
      FlexboxLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      // Example: if every view through icons exists but imagesPager does not, the break leaves id
      // at R.id.imagesPager and the message ends with its package:id/imagesPager name.
      id = R.id.imagesPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.notify;
      TextView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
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

      // prefix is required as well; without it bind aborts before price is looked up.
      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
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

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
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

      id = R.id.stores_delivery_quantity;
      TextView storesDeliveryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (storesDeliveryQuantity == null) {
        break missingId;
      }

      id = R.id.stores_quantity;
      TextView storesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (storesQuantity == null) {
        break missingId;
      }

      id = R.id.zoo_icon;
      ImageView zooIcon = ViewBindings.findChildViewById(rootView, id);
      if (zooIcon == null) {
        break missingId;
      }

      // The CardView cast comes last, so a missing child is reported first, while a root of
      // another type passes every lookup and then throws ClassCastException. Argument order must
      // match the constructor.
      return new ProductDetailBinding((CardView) rootView, bonuses, bonusesBG, bonusesGroup, buy,
          cross, deliveryIcon, expiration, favorite, icRecipe, imagesPager, indicator, layout,
          minus, name, notify, numberPicker, percentSticker, plus, price, priceCrossed, quantity,
          ratingValue, star, sticker, stickersContainer, storesDeliveryQuantity, storesQuantity,
          zooIcon);
    }
    // getResourceName maps the failed int id to its full package:type/entry name; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so handling a bad layout means
    // catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

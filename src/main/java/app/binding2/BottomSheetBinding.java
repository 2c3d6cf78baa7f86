/*
 * Binds a ConstraintLayout bottom sheet made up of brand, address, pricing, favorite, select,
 * schedule and item-list views. bind looks up twenty-one required child IDs in a fixed order,
 * stops at the first absent one and throws a NullPointerException naming it. Two of the checked
 * views are required but not kept, and the root is stored twice, as rootView and as content.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.StrokeView;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * When built by bind, the very same ConstraintLayout object is also stored in content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView distance;

  @NonNull
  public final CheckBox favorite;

  @NonNull
  public final TextView offerApply;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCrossed;

  /**
   * Kept as a plain View, so bind accepts any view type placed under bsPriceCrossedLine.
   */
  @NonNull
  public final View priceCrossedLine;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView seeStoreAvailability;

  @NonNull
  public final AppCompatButton select;

  @NonNull
  public final StrokeView strokeView;

  @NonNull
  public final TextView toggleText;

  /**
   * Through bind this is the root itself; only a direct constructor call can make it a different
   * layout from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView schedule;

  /**
   * Parameter order follows field order, and because content has its own slot, bind passes the
   * root object twice.
   */
  public BottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView brand, @NonNull ImageView brandLogo, @NonNull ImageView close,
      @NonNull TextView count, @NonNull TextView distance, @NonNull CheckBox favorite,
      @NonNull TextView offerApply, @NonNull TextView price, @NonNull TextView priceCrossed,
      @NonNull View priceCrossedLine, @NonNull LinearLayout priceLayout,
      @NonNull TextView seeStoreAvailability, @NonNull AppCompatButton select,
      @NonNull StrokeView strokeView, @NonNull TextView toggleText,
      @NonNull ConstraintLayout content, @NonNull TextView deliveryDate,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.address = address;
    this.brand = brand;
    this.brandLogo = brandLogo;
    this.close = close;
    this.count = count;
    this.distance = distance;
    this.favorite = favorite;
    this.offerApply = offerApply;
    this.price = price;
    this.priceCrossed = priceCrossed;
    this.priceCrossedLine = priceCrossedLine;
    this.priceLayout = priceLayout;
    this.seeStoreAvailability = seeStoreAvailability;
    this.select = select;
    this.strokeView = strokeView;
    this.toggleText = toggleText;
    this.content = content;
    this.deliveryDate = deliveryDate;
    this.itemsRecyclerView = itemsRecyclerView;
    this.schedule = schedule;
  }

  /**
   * Returns the first constructor argument, which bind also passes as content, so both lead to the
   * same view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The barrier is checked only for presence and is not kept, so a layout without it fails to
      // bind even though no field would hold it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bsAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bsBrand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.bsBrandLogo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.bsClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.bsCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.bsDistance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.bsFavorite;
      CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // Field and ID names differ in shape here: the ID bs_is_offer_apply fills the offerApply
      // field, unlike the bsName pattern of the lookups around it.
      id = R.id.bs_is_offer_apply;
      TextView offerApply = ViewBindings.findChildViewById(rootView, id);
      if (offerApply == null) {
        break missingId;
      }

      id = R.id.bsPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.bsPriceCrossed;
      TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
      if (priceCrossed == null) {
        break missingId;
      }

      // Like the barrier, the crossed-price layout is required but dropped; textCrossedLayout
      // never reaches the constructor.
      id = R.id.bsPriceCrossedLayout;
      ConstraintLayout textCrossedLayout = ViewBindings.findChildViewById(rootView, id);
      if (textCrossedLayout == null) {
        break missingId;
      }

      id = R.id.bsPriceCrossedLine;
      // The line is a separate required view from the bsPriceCrossed text, so the layout must
      // carry both the crossed price text and its line.
      View priceCrossedLine = ViewBindings.findChildViewById(rootView, id);
      if (priceCrossedLine == null) {
        break missingId;
      }

      id = R.id.bsPriceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.bsSeeStoreAvailability;
      TextView seeStoreAvailability = ViewBindings.findChildViewById(rootView, id);
      if (seeStoreAvailability == null) {
        break missingId;
      }

      id = R.id.bsSelect;
      AppCompatButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.bsStrokeView;
      StrokeView strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.bsToggleText;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the eighteen earlier children are found and before the last
      // three are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      // The list is only found and stored; bind sets no adapter or layout manager on it.
      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new BottomSheetBinding(content, address, brand, brandLogo, close, count, distance,
          favorite, offerApply, price, priceCrossed, priceCrossedLine, priceLayout,
          seeStoreAvailability, select, strokeView, toggleText, content, deliveryDate,
          itemsRecyclerView, schedule);
    }
    // id still holds the last ID assigned when the break fired. For example, if bsPrice is absent,
    // id equals R.id.bsPrice and the message names that resource. getResourceName throws
    // Resources.NotFoundException for an ID the root's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

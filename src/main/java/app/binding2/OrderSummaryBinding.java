/*
 * Binds an order summary layout whose root is a LinearLayout, giving typed access to the amount,
 * crossed amount, economy, delivery and total rows, plus their labels, groups, stroke views and
 * divider. bind walks a fixed list of child IDs under the root, stops at the first one not found
 * and throws a NullPointerException naming it. Only when all of them are present does it call the
 * constructor. The constructor copies its arguments into final fields, and getRoot returns the
 * root layout the binding was built from.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.StrokeView;

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final View cross;

  @NonNull
  public final TextView crossedAmount;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final Group deliveryGroup;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView economy;

  @NonNull
  public final TextView economyAmount;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout payWithBonusesLayout;

  @NonNull
  public final StrokeView strokeDelivery;

  @NonNull
  public final StrokeView strokeTotal;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView total;

  @NonNull
  public final Group totalGroup;

  @NonNull
  public final TextView totalLabel;

  /**
   * Parameters follow the same order as the lookups in bind. Many share the TextView type, so
   * swapping two arguments still compiles but wires the wrong views, and nothing is checked here.
   */
  public OrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountLabel, @NonNull TextView bonuses, @NonNull ImageView bonusesHelp,
      @NonNull View cross, @NonNull TextView crossedAmount, @NonNull TextView delivery,
      @NonNull Group deliveryGroup, @NonNull TextView deliveryLabel, @NonNull TextView economy,
      @NonNull TextView economyAmount, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatCheckBox payWithBonuses, @NonNull ConstraintLayout payWithBonusesLayout,
      @NonNull StrokeView strokeBonuses, @NonNull StrokeView strokeDelivery,
      @NonNull StrokeView strokeTotal, @NonNull View topDivider, @NonNull TextView total,
      @NonNull Group totalGroup, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.cross = cross;
    this.crossedAmount = crossedAmount;
    this.delivery = delivery;
    this.deliveryGroup = deliveryGroup;
    this.deliveryLabel = deliveryLabel;
    this.economy = economy;
    this.economyAmount = economyAmount;
    this.linearLayout = linearLayout;
    this.payWithBonusesLayout = payWithBonusesLayout;
    this.strokeDelivery = strokeDelivery;
    this.strokeTotal = strokeTotal;
    this.topDivider = topDivider;
    this.total = total;
    this.totalGroup = totalGroup;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup straight to the error path below it. id keeps
    // the ID last tried, which is the one reported.
    missingId: {
      id = R.id.amount;
      // Each lookup searches the root's descendants. If a view with this ID exists but is not a
      // TextView, the implied cast throws ClassCastException before the null check is reached.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonuses_help;
      ImageView bonusesHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHelp == null) {
        break missingId;
      }

      id = R.id.cross;
      // This one is typed as a plain View, so a view of any class with this ID is accepted and
      // only its absence fails.
      View cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.crossed_amount;
      TextView crossedAmount = ViewBindings.findChildViewById(rootView, id);
      if (crossedAmount == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_group;
      // Group is a ConstraintLayout helper that is itself a view in the hierarchy, so it is found
      // by ID like the others.
      Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroup == null) {
        break missingId;
      }

      id = R.id.delivery_label;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = R.id.economy;
      TextView economy = ViewBindings.findChildViewById(rootView, id);
      if (economy == null) {
        break missingId;
      }

      id = R.id.economyAmount;
      TextView economyAmount = ViewBindings.findChildViewById(rootView, id);
      if (economyAmount == null) {
        break missingId;
      }

      // The root itself fills linearLayout. This cast comes after the economyAmount check, so a
      // missing earlier ID is reported before a wrong root type is detected.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.pay_with_bonuses;
      AppCompatCheckBox payWithBonuses = ViewBindings.findChildViewById(rootView, id);
      if (payWithBonuses == null) {
        break missingId;
      }

      id = R.id.pay_with_bonuses_layout;
      ConstraintLayout payWithBonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWithBonusesLayout == null) {
        break missingId;
      }

      id = R.id.stroke_bonuses;
      // The generic lookup casts to StrokeView, so the layout must use that class for this ID.
      StrokeView strokeBonuses = ViewBindings.findChildViewById(rootView, id);
      if (strokeBonuses == null) {
        break missingId;
      }

      id = R.id.stroke_delivery;
      StrokeView strokeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (strokeDelivery == null) {
        break missingId;
      }

      id = R.id.stroke_total;
      StrokeView strokeTotal = ViewBindings.findChildViewById(rootView, id);
      if (strokeTotal == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_group;
      Group totalGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, so rootView and linearLayout end up as
      // the same object.
      return new OrderSummaryBinding((LinearLayout) rootView, amount, amountLabel, bonuses,
          bonusesHelp, cross, crossedAmount, delivery, deliveryGroup, deliveryLabel, economy,
          economyAmount, linearLayout, payWithBonuses, payWithBonusesLayout, strokeBonuses,
          strokeDelivery, strokeTotal, topDivider, total, totalGroup, totalLabel);
    }
    // Example: if amount and amountLabel are found but bonuses is not, id is R.id.bonuses and
    // getResourceName turns it into the full resource name shown in the message. The resources
    // come from the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

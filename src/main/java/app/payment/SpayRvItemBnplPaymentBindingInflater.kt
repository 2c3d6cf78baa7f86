/*
 * Inflates the BNPL payment list item and binds its two required text views, throwing if either id
 * is absent. The root is added to the parent only when the caller asks for it.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.SPayTextView

internal object SpayRvItemBnplPaymentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SpayRvItemBnplPaymentBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): SpayRvItemBnplPaymentBinding {
    // Inflated with attachToRoot false so the view is added below at most once; p3 true needs a
    // non-null p2 or the !! throws.
    val root = p1.inflate(R.layout.spay_rv_item_bnpl_payment, p2, false)
    if (p3) {
      p2!!.addView(root)
    }
    // Holds the id of the view being looked up, reported if it is missing
    var missingId = R.id.spay_slo_tv_amount
    val amount = ViewBindings.findChildViewById<SPayTextView>(root, missingId)
    if (amount != null) {
      missingId = R.id.spay_slo_tv_amount_bnpl_total
      val amountBnplTotal = ViewBindings.findChildViewById<SPayTextView>(root, missingId)
      if (amountBnplTotal != null) {
        return SpayRvItemBnplPaymentBinding(root as ConstraintLayout, amount, amountBnplTotal)
      }
    }
    // missingId still holds the id that was not found, so the message names the first absent view.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}

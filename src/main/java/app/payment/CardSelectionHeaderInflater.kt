/*
 * Inflates the card-selection header row and wraps its LinearLayoutCompat root and the
 * not-enough-money text view in a CardSelectionHeaderBinding. If that text view is missing, it
 * throws a NullPointerException naming the ID.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.SPayTextView

object CardSelectionHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> CardSelectionHeaderBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardSelectionHeaderBinding {
        // Inflating unattached returns the layout's own root, not the parent, which the cast below
        // relies on. If attachToParent is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.spay_rv_item_card_selection_header, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val accountNotEnoughMoneyTextView = ViewBindings.findChildViewById<SPayTextView>(root, R.id.spay_sricsh_actv_header_not_enough_money)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        root.resources.getResourceName(R.id.spay_sricsh_actv_header_not_enough_money)
                )
        val rootLayout = root as LinearLayoutCompat

        return CardSelectionHeaderBinding(
            rootLayout,
            accountNotEnoughMoneyTextView,
            rootLayout
        )
    }
}

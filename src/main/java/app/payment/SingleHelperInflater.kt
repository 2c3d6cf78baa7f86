/*
 * Inflates the single-helper list row and builds a SingleHelperBinding from its ConstraintLayout
 * root, icon image, content text and header text. Each child is looked up by ID in turn. The first
 * one that is absent stops inflation with a NullPointerException that names that resource ID. The
 * layout resource and these lookups must therefore keep the same IDs.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

object SingleHelperInflater : (LayoutInflater, ViewGroup?, Boolean) -> SingleHelperBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SingleHelperBinding {
        // Inflated unattached, so the returned view is the layout's root rather than the parent.
        // When attachToParent is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.spay_rv_item_single_helper, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val iconImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.spay_srish_aciv_helper_icon)
        if (iconImageView == null) throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.spay_srish_aciv_helper_icon)
        )

        val contentTextView = ViewBindings.findChildViewById<SPayTextView>(root, R.id.spay_srish_actv_helper_content)
        if (contentTextView == null) throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.spay_srish_actv_helper_content)
        )

        val headerTextView = ViewBindings.findChildViewById<SPayTextView>(root, R.id.spay_srish_actv_helper_header)
        if (headerTextView == null) throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.spay_srish_actv_helper_header)
        )

        // Throws ClassCastException if the layout's root is not a ConstraintLayout. The same root
        // fills both root slots of the binding.
        val rootLayout = root as ConstraintLayout
        val cardLogoView = ViewBindings.findChildViewById<CardLogoCompositeView>(root, R.id.spay_srish_clcv_helper_icon)
        if (cardLogoView == null) throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.spay_srish_clcv_helper_icon)
        )

        return SingleHelperBinding(
            rootLayout,
            iconImageView,
            contentTextView,
            headerTextView,
            rootLayout
        )
    }
}

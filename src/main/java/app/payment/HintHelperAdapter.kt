/*
 * List adapter for hint rows that inflates each row and binds its child views into a
 * SpayRvItemHintHelperBinding. It wraps that binding in a HintViewHolder that shares the adapter's
 * click lambda. On a theme change it marks every current item changed, so each row is bound again.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import spay.sdk.R
import spay.sdk.view.SPayTextView
import payment.ThemeChangeListener

class HintHelperAdapter(block: Function1<*, *>, config: ItemDiffCallback) : ClickableListAdapter(block, config), ThemeChangeListener {
    /**
     * The cast throws ClassCastException if the given block is not a Lambda; the same object is
     * handed to every HintViewHolder.
     */
    val owner: Lambda<*> = block as Lambda<*>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.spay_rv_item_hint_helper,
            parent,
            false
        )
        val resourceName: String

        // Views are checked in the order dismiss icon, dash text, hint text, and the first one
        // absent names the resource in the thrown message. The dash view must exist but is not
        // kept in the binding.
        val id: Int = R.id.spay_srihh_aciv_dismiss_hint
        val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (appCompatImageView != null) {
            val id2: Int = R.id.spay_srihh_actv_dash
            if (ViewBindings.findChildViewById<SPayTextView>(view, id2) != null) {
                val id3: Int = R.id.spay_srihh_actv_hint
                val sPayTextView: SPayTextView? =
                    ViewBindings.findChildViewById<SPayTextView>(view, id3)
                if (sPayTextView != null) {
                    val binding = SpayRvItemHintHelperBinding(view as ConstraintLayout, appCompatImageView, sPayTextView)
                    return HintViewHolder(binding, owner as Function1<*, *>)
                }
                resourceName = view.getResources().getResourceName(id3)
            } else {
                resourceName = view.getResources().getResourceName(id2)
            }
        } else {
            resourceName = view.getResources().getResourceName(id)
        }
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onThemeChanged() {
        notifyItemRangeChanged(0, getItemCount())
    }
}

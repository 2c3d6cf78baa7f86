/*
 * A clickable text span drawn in the bank green colour with no underline; a tap sends a UriRoute
 * with its link type and text to the fragment's view model.
 */
package app.payment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import spay.sdk.R

class GreenLinkSpan(
    val bnplOrderFragment: BnplOrderFragment2,
    val linkType: Int,
    val linkText: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        bnplOrderFragment.viewModel.handle(UriRoute(linkType, linkText))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color =
            ContextCompat.getColor(
                bnplOrderFragment.requireContext(),
                R.color.spay_main_bank_green_color
            )
        ds.isUnderlineText = false
    }
}

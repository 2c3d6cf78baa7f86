/*
 * A clickable text span that opens url through an app chooser started from the hosting fragment.
 * It draws the linked text in the bank green color with no underline.
 */
package app.payment

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import spay.sdk.R

class TermsOfServiceSpan(
    private val fragment: Fragment,
    private val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the back stack once the
            // user leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        Intent.createChooser(intent, "Open Terms of Service").also {
            fragment.startActivity(it)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // span is drawn.
        ds.color = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.spay_main_bank_green_color
        )
        ds.isUnderlineText = false
    }
}

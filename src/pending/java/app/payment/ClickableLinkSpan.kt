/*
 * A tap sends OpenAgreementConditionsClickedEvent with this span's index and its text as the uri
 * to the host's view model. The link is drawn green with no underline.
 */
package app.payment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import spay.sdk.R

/**
 * Кликабельный спан для ссылок
 */
class ClickableLinkSpan(
    val host: BnplPartsOrderFragment,
    val index: Int,
    val text: String
) : ClickableSpan() {
    
    override fun onClick(widget: View) {
        host.viewModel.onEvent(OpenAgreementConditionsClickedEvent(index = index, uri = text))
    }

    override fun updateDrawState(ds: TextPaint) {
        // requireContext throws if the host fragment is detached when the span redraws.
        ds.color = ContextCompat.getColor(host.requireContext(), R.color.spay_main_bank_green_color)
        ds.isUnderlineText = false
    }
}

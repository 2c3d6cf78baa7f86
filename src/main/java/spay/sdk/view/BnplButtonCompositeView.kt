package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.payment.BnplTextBinding
import app.payment.BnplTextData
import payment.ThemeChangeListener
import spay.sdk.R

/**
 * The SDK's BNPL (pay in parts) button on the order screen: the button's text, the acceptance
 * text, the offer text and a message line below them. The screen sets its texts from the view
 * model's BNPL state and its clicks choose paying in parts.
 */
class BnplButtonCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ThemeChangeListener {

    val binding: BnplTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_bnpl_button, this, true)
        binding = BnplTextBinding(
            this,
            findViewById(R.id.spay_clbb_actv_button_text),
            findViewById(R.id.spay_clbb_actv_accept_text),
            findViewById(R.id.spay_clbb_actv_text),
            findViewById(R.id.spay_clbb_actv_message),
        )
        binding.messageView.isVisible = false
    }

    /** Shows the BNPL offer's texts; the button's text takes the SDK's green. */
    fun setState(state: BnplTextData, context: Context) {
        binding.buttonTextView.text = state.buttonText
        binding.buttonTextView.setTextColor(ContextCompat.getColor(context, R.color.spay_main_bank_green_color))
        binding.acceptTextView.text = state.acceptText
        binding.textView.text = state.text
    }

    override fun onThemeChanged() {
        binding.buttonTextView.onThemeChanged()
        binding.acceptTextView.onThemeChanged()
        binding.textView.onThemeChanged()
        binding.messageView.onThemeChanged()
    }
}

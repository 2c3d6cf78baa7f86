/*
 * Writes values emitted by flows into the BnplBinding views of its host BnplOrderFragment2. The
 * kind given at construction decides how every value is cast and which view it updates: the total
 * amount, the payment-part list, the linked terms text, the commission message, the agreement
 * checkbox, the confirm button, or the header text for any other kind. Each branch reads
 * host.binding again and throws MissingBindingException when it is null, so collecting after the
 * view is destroyed throws.
 */
package app.payment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.AmountFormatter
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import text.resolve

internal class StateCollector(
    val host: BnplOrderFragment2,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for this kind fails its cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as BnplSum
                val binding = host.binding ?: throw MissingBindingException
                val textView = (binding as BnplBinding).spaySlobActvTotal
                
                val amountFormatted = AmountFormatter.formatAmount(s.amount)
                val pattern = R.string.spay_currency_pattern
                val currencyString = s.currency
                
                // A null currency becomes an empty string, so the pattern still receives two
                // arguments.
                textView.text = textView.context.getString(pattern, amountFormatted, currencyString.orEmpty())
                
            }
            1 -> {
                val s = value as List<PaymentsPart>
                // Every emission builds a new adapter from the list, stores it on the host and
                // replaces the previous adapter and layout manager.
                val bnplSection = BnplOrderFragment2.BnplSection(s).also { host.bnplSection = it }
                
                val binding = host.binding ?: throw MissingBindingException
                val recyclerView = (binding as BnplBinding).paymentPartsList
                recyclerView.adapter = bnplSection
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                
            }
            2 -> {
                val s = value as LottieConfig
                val resultString = s.text
                val substringIndexes = s.linkRanges
                
                val spannableStringBuilder = SpannableStringBuilder(resultString)

                // The link text at index i takes the range at index i, so linkRanges needs at
                // least as many entries as linkTexts, or the lookup throws.
                s.linkTexts.forEachIndexed { index: Int, s ->
                    val range = substringIndexes[index]
                    spannableStringBuilder.setSpan(
                        BnplOrderFragment2.GreenLinkSpan(host, index, s),
                        range.firstIndex,
                        range.lastIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                val binding = host.binding ?: throw MissingBindingException
                (binding as BnplBinding).termsText.apply { 
                    // The movement method lets the link spans respond to taps, and the SPANNABLE
                    // buffer type keeps them.
                    setMovementMethod(LinkMovementMethod.getInstance())
                    setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                }
                
            }
            3 -> {
                val commission = (value as Number).toInt()
                when (commission) {
                    // Zero leaves the commission message exactly as it was, without hiding it.
                    0 -> {}

                    else -> {
                        val binding = host.binding ?: throw MissingBindingException
                        (binding as BnplBinding).commissionMessage.apply {
                            visibility = View.VISIBLE
                            val resId = R.string.spay_bnpl_commission_message
                            // Integer division drops the remainder, so 12345 becomes 123.
                            val commissionRubs = commission / 100
                            val args = listOf(commissionRubs)
                            val resourceText = ResourceText(resId, args)
                            val resolvedText = resourceText.resolve(host.requireContext())
                            text = resolvedText
                        }
                        
                    }
                }

            }
            4 -> {
                val isChecked = value as Boolean
                val binding = host.binding ?: throw MissingBindingException
                (binding as BnplBinding).agreementCheckBox.apply { 
                    setChecked(isChecked)
                }
                
            }
            5 -> {
                val enabled = value as Boolean
                val binding = host.binding ?: throw MissingBindingException
                (binding as BnplBinding).confirmButton.apply { 
                    isEnabled = enabled
                }
                
            }
            else -> {
                val paymentPlanResponseBody = value as PaymentPlanBnplResponseBody
                val binding = host.binding ?: throw MissingBindingException
                val tvTitle = (binding as BnplBinding).headerText
                val buttonText = paymentPlanResponseBody.buttonBnpl?.header
                // When buttonBnpl or its header is null, the title becomes empty.
                tvTitle.text = buttonText ?: ""

            }
        }
    }
}

/*
 * Appends one styled line about an order to a SpanBuilder, chosen by kind. Kind 1 gives the
 * delivery address, 0 the payment type, 2 cancel info with a bold phone, 3 the cancel reason, and
 * any other value the rating with a star icon. Most branches append a grey label child span, a
 * separator, then a dark value span. Each child span is built before it is appended. Instances are
 * passed around as plain (SpanBuilder) -> Unit functions.
 */
package ui.order_details

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.imaging.getColor
import app.storage.AppUtils
import com.cyroren.pz.R
import app.binding2.OrderDetailBinding
import com.cyroren.pz.valueobject.Order
import java.util.regex.Pattern
import text.spans.SpanBuilder

class OrderStatusSpanBuilder(
    private val binding: OrderDetailBinding,
    private val order: Order,
    private val kind: Int,
) :
    (SpanBuilder) -> Unit {

    /**
     * Takes its arguments in the other order and fixes kind to 2, the cancel info branch.
     */
    constructor(order: Order, binding: OrderDetailBinding) : this(binding, order, 2)

    override operator fun invoke(builder: SpanBuilder) {
        when (kind) {
            1 -> {
                val colorGrey: Int = binding.valueView.getColor(R.color.grey_text_color)
                val colorMain: Int = binding.valueView.getColor(R.color.black_text_color)

                val whatStr = binding.root.context.getString(R.string.label_delivery_address)
                val subtitle = SpanBuilder(builder)
                subtitle.text = whatStr
                subtitle.color = colorGrey
                subtitle.build()
                builder.append(subtitle)
                builder.appendSeparator(builder, ": ")

                val deliveryAddress = order.deliveryAddress
                val address = SpanBuilder(builder)
                address.text = deliveryAddress
                address.color = colorMain
                address.build()
                builder.append(address)
            }

            0 -> {
                val colorGrey: Int = binding.valueView.getColor(R.color.grey_text_color)
                val colorMain: Int = binding.valueView.getColor(R.color.black_text_color)

                // The string template turns the payment type into its toString text, whatever its
                // type.
                val cancelReason: String = "${order.paymentType}"
                val paymentTypeTitle = binding.root.context.getString(R.string.label_text_payment_type)

                val paymentType = SpanBuilder(builder)
                paymentType.text = paymentTypeTitle
                paymentType.color = colorGrey
                paymentType.build()
                builder.append(paymentType)
                builder.appendSeparator(builder, ": ")

                val reason = SpanBuilder(builder)
                reason.text = cancelReason
                reason.color = colorMain
                reason.build()
                builder.append(reason)
            }

            2 -> appendCancelInfo(builder)
            3 -> {
                val colorMain: Int = binding.detailView.getColor(R.color.black_text_color)
                val colorGrey: Int = binding.detailView.getColor(R.color.grey_text_color)

                val cancelReason: String = order.status.cancelReason
                val cancelReasonTitle = binding.detailView.context.getString(R.string.label_cancel_reason)

                val whyText = SpanBuilder(builder)
                whyText.text = cancelReasonTitle
                whyText.color = colorGrey
                whyText.build()
                builder.append(whyText)
                // This branch uses a plain space as separator, not the ": " the other labelled
                // branches use.
                builder.appendSeparator(builder, " ")

                val reason = SpanBuilder(builder)
                reason.text = cancelReason
                reason.color = colorMain
                reason.build()
                builder.append(reason)
            }

            else -> {
                val rate = order.rate
                // Despite its name this is the grey color, so the rate label is drawn grey.
                val colorMain: Int = binding.detailView.getColor(R.color.grey_text_color)

                val valueText = binding.root.context.getString(R.string.text_order_rate_value)

                val subtitle = SpanBuilder(builder)
                subtitle.text = valueText
                subtitle.color = colorMain
                subtitle.build()
                builder.append(subtitle)
                builder.append(" ")

                val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_star)
                // If the drawable cannot be loaded the icon is skipped, but both surrounding
                // spaces are still appended.
                if (drawable != null) {
                    AppUtils.appendDrawable(builder, drawable)
                }

                builder.append(" ")

                // The rate goes in as plain text with no color span of its own.
                AppUtils.appendText(builder, rate.toString())
            }
        }
    }

    // Splits a phone number out of the cancel info so it can be shown in bold after the message.
    private fun appendCancelInfo(span: SpanBuilder) {
        val statusSubtitle: String = order.status.cancelInfo
        // Matches an optional plus, one to three digits, a three-digit group in parentheses, then
        // a ddd-dd-dd group, with optional spaces between the leading parts.
        val phoneRegex =
            Pattern.compile("(\\+?\\d{1,3}\\s*\\(\\d{3}\\)\\s*\\d{3}-\\d{2}-\\d{2})")

        val matcher = phoneRegex.matcher(statusSubtitle)
        // find(0) takes only the first match as the phone, but replaceAll strips every match from
        // the message. Example: "Call +1 (555) 123-45-67 now" gives phone "+1 (555) 123-45-67" and
        // message "Call  now". The double space stays because trim only cuts the ends.
        val (message, phone) = if (matcher.find(0)) {
            val phone = matcher.group()
            val message = phoneRegex.matcher(statusSubtitle).replaceAll("").trim()
            Pair(message, phone)
        } else {
            Pair(statusSubtitle, null)
        }

        // Holds the context that both font lookups load from.
        val font = binding.root.context

        val messageText = SpanBuilder(span)
        messageText.text = message
        val typeface = ResourcesCompat.getFont(font, R.font.opensansregular)
        messageText.typeface = typeface
        messageText.build()
        span.append(messageText)
        // Without a matched phone only the message is appended, with no trailing space.
        if (phone.isNullOrEmpty()) {
            return
        }
        span.append(" ")

        val phoneText = SpanBuilder(span)
        phoneText.text = phone
        val typeface2 = ResourcesCompat.getFont(font, R.font.opensansbold)
        phoneText.typeface = typeface2
        phoneText.build()
        span.append(phoneText)
    }
}

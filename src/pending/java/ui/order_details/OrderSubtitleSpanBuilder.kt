/*
 * Appends an order status subtitle followed by its date to a SpanBuilder. The subtitle is a grey
 * label ending in ": " and the date is dark and formatted with the given SimpleDateFormat. Kind 0
 * appends nothing when no date is set and ends the line with a newline. Every other kind expects
 * the date to be present.
 */
package ui.order_details

import androidx.core.content.ContextCompat
import com.cyroren.pz.R
import app.binding2.OrderDetailBinding
import com.cyroren.pz.valueobject.Order
import java.text.SimpleDateFormat
import text.spans.SpanBuilder

class OrderSubtitleSpanBuilder(
    private  val order: Order,
    private val dateFormat: SimpleDateFormat,
    private  val binding: OrderDetailBinding,
    private val kind: Int,
) :
    (SpanBuilder) -> Unit {
    override operator fun invoke(builder: SpanBuilder) {
        when (kind) {
            0 -> {
                val colorGrey: Int = ContextCompat.getColor(binding.valueView.context, R.color.grey_text_color)
                val colorMain: Int = ContextCompat.getColor(binding.valueView.context, R.color.black_text_color)
                if (order.status.subtitleDate != null) {
                    val subtitleStr = order.status.subtitle.plus(": ")
                    val subtitle = SpanBuilder(builder)
                    subtitle.text = subtitleStr
                    subtitle.color = colorGrey
                    subtitle.build()
                    builder.append(subtitle)
                    // The date is treated as seconds and scaled to milliseconds, so 1,700,000,000
                    // becomes 1,700,000,000,000 before formatting.
                    val date = order.status.subtitleDate * 1000
                    val dateStr = dateFormat.format(date)
                    val dateSpan = SpanBuilder(builder)
                    dateSpan.text = dateStr
                    dateSpan.color = colorMain
                    dateSpan.build()
                    builder.append(dateSpan)
                    // Only kind 0 ends with a line break.
                    builder.append("\n")
                }
            }

            else -> {
                val colorMain: Int = ContextCompat.getColor(binding.detailView.context, R.color.grey_text_color)
                val colorBlack: Int =  ContextCompat.getColor(binding.detailView.context, R.color.black_text_color)

                val subtitleStr = order.status.subtitle.plus(": ")
                val main = SpanBuilder(builder)
                main.text = subtitleStr
                main.color = colorMain
                main.build()
                builder.append(main)

                // Throws NullPointerException when subtitleDate is null, because this branch has
                // no null check.
                val date = order.status.subtitleDate!! * 1000
                val dateStr = dateFormat.format(date)
                val dateSpan = SpanBuilder(builder)
                dateSpan.text = dateStr
                dateSpan.color = colorBlack
                dateSpan.build()
                builder.append(dateSpan)
            }
        }
    }
}

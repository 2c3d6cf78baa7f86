/*
 * Styles the SpanBuilder it is given. Mode 0 only sets a green text color. Other modes append
 * three child spans built from that parent, each with its own text and Roboto font (the middle one
 * bold), with single spaces between them.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cyroren.pz.R
import text.spans.SpanBuilder

class PromoSpanFormatter(
    val context: Context,
    val mode: Int,
) : Function1<SpanBuilder, Unit> {

    override fun invoke(span: SpanBuilder) {
        when (mode) {
            0 -> span.color = ContextCompat.getColor(context, R.color.green_text_color)

            else -> {
                val intro = SpanBuilder(span)
                intro.text = "Промокод активации подарочного сертификата будет отправлен"
                intro.typeface = ResourcesCompat.getFont(context, R.font.robotoregular)
                // Each child is built before it is appended, and the order of the appends sets the
                // order of the text.
                intro.build()
                span.append(intro)

                span.append(" ")

                val email = SpanBuilder(span)
                email.text = "на почту, указанную ниже,"
                email.typeface = ResourcesCompat.getFont(context, R.font.robotobold)
                email.build()
                span.append(email)

                span.append(" ")

                val outro = SpanBuilder(span)
                outro.text = "после оплаты заказа"
                outro.typeface = ResourcesCompat.getFont(context, R.font.robotoregular)
                outro.build()
                span.append(outro)
            }
        }
    }
}

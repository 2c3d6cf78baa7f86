/*
 * Adapter that shows a fixed list of installments, each row holding a write-off date text and an
 * amount formatted through a ruble template with an optional note. Highlighted rows get bold
 * main-style text and a green bullet, and the last row hides its divider. A theme change rebinds
 * every row.
 */
package app.payment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.R
import wa.asString

class PaymentsInstallmentsAdapter(
    private val payments: List<InstallmentItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ThemeAware {
    override fun getItemCount() = payments.size

    // Highlighted and ordinary rows are recycled apart, since only highlighted rows change the styling.
    override fun getItemViewType(position: Int): Int {
        // Only the fourth component, isHighlighted, picks the view type: a highlighted row gives 1
        // and any other row gives 0.
        val (_, _, _, isHighlighted) = payments[position]
        return if (isHighlighted) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as InstallmentViewHolder).run {
            val (text, amount, note, isHighlighted, isLast) = payments[i]
            actvWriteOffDate.text = text.asString(itemView.context)
            // A null note is passed to the template as an empty string.
            actvAmount.text = actvAmount.context.getString(
                R.string.spay_rub_amount_template, amount.formatAmount, note ?: ""
            )

            if (isHighlighted) {
                actvWriteOffDate.setTextAppearance(R.style.SpayMainTextStyle)
                actvWriteOffDate.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    actvWriteOffDate.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size)
                )
                actvWriteOffDate.setTypeface(actvWriteOffDate.typeface, Typeface.BOLD)

                actvAmount.setTextAppearance(R.style.SpayMainTextStyle)
                actvAmount.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    actvAmount.resources.getDimension(R.dimen.spay_bnpl_graph_bold_text_size)
                )
                actvAmount.setTypeface(actvAmount.typeface, Typeface.BOLD)

                bulletView.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(
                    itemView.resources, R.color.spay_main_bank_green_color, null
                ))
                // On a highlighted row the bullet background shows unless that row is the last
                // one.
                acivBulletBackground.isVisible = !isLast
            }

            // INVISIBLE keeps the divider's space in the layout, unlike GONE.
            divider.visibility = when (isLast) {
                true -> View.INVISIBLE
                false -> View.VISIBLE
            }
        }
    }

    /**
     * The view type is ignored here, so both types inflate the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int) = InstallmentViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.spay_payment_in_installments_item, parent, false
        )
    )

    override fun onThemeChanged() {
        // Marks all rows as changed, so onBindViewHolder reapplies the theme-dependent colors and
        // styles.
        notifyItemRangeChanged(0, payments.size)
    }
}

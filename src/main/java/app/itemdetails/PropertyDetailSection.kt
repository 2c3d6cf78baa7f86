/*
 * Renders property name and value rows, and reports taps on rows that carry filters through
 * clickFlow. Binding turns age keys from a month count into words. It colors the value to show
 * whether the row can be tapped. It pads only the first row at the top, so stacked rows keep a
 * single 12dp gap between them.
 */
package app.itemdetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.ContextUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PropertyValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PropertyDetailSection : BannerSection(), View.OnClickListener {

    val clickEvents = MutableSharedFlow<PropertyValue>(extraBufferCapacity = 1)

    val clickFlow = clickEvents.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return PropertyDetailViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_property_detail
    }

    override fun onClick(view: View) {
        if (view.tag is PropertyDetailViewHolder) {
            val viewHolder = view.tag as PropertyDetailViewHolder
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // Only rows with non-null filters emit; the same test picks the contrast text
                // color in bindViewHolder, so colored values are the tappable ones.
                val item = getItem(position) as PropertyValue
                if (item.filters != null) clickEvents.tryEmit(item)
            }
        }
    }

    override fun bindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, item: DiffableItem<*>, position: Int, payloads: MutableList<Any>?) {
        val viewHolder = holder as PropertyDetailViewHolder
        val model = item as PropertyValue

        with(viewHolder.binding) {
            tvName.text = model.name

            tvValue.text = when (model.key) {
                "AGE_FROM", "AGE_TO" -> {
                    // The value is read as a month count, and non-numeric text is shown as it is.
                    // Example: 30 gives year 2 and month 6, shown as "2 лет 6 месяцев"; 13 gives
                    // "1 года 1 месяца"; 24 gives "2 лет". A negative count falls into the first
                    // branch.
                    val monthAge = model.value?.toIntOrNull()
                    if (monthAge != null) {
                        val year = monthAge / 12
                        val month = monthAge % 12
                        val monthsString = "месяцев"
                        when {
                            monthAge < 12 -> "$monthAge ${if (monthAge == 1) "месяца" else monthsString}"
                            monthAge in 12..23 -> if (month == 0) "$year года" else "$year года $month ${if (month == 1) "месяца" else monthsString}"
                            else -> if (month == 0) "$year лет" else "$year лет $month ${if (month == 1) "месяца" else monthsString}"
                        }
                    } else {
                        model.value
                    } ?: model.value
                }
                else -> {
                    model.value
                }
            }

            if (model.filters != null) {
                tvValue.setTextColor(ContextCompat.getColor(root.context, R.color.contrast_text_color))
            } else {
                tvValue.setTextColor(ContextCompat.getColor(root.context, R.color.black_text_color))
            }
        }


        with(viewHolder.itemView) {
            val horizontalPadding = ContextUtils.dpToPx(16)
            val verticalPadding = ContextUtils.dpToPx(12)
            // Example: position 0 gets 12dp top padding and later rows 0dp, while every row keeps
            // 16dp at the sides and 12dp at the bottom.
            setPadding(
                horizontalPadding,
                if (position == 0) verticalPadding else ContextUtils.dpToPx(0),
                horizontalPadding,
                verticalPadding
            )
        }
    }
}

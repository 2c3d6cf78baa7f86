/*
 * Binds one bonus-history row in a list section. Each bind paints the spacer grey, writes the
 * entry date, and then picks an arrow icon, a sign format and a text colour from the entry's type.
 * The framework builds the row through getLayoutId and createViewHolder, then calls bindViewHolder
 * for each item, which must be a BonusHistory or the cast fails.
 */
package app.seldenex

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.toPlus
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.BonusHistory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BonusHistoryAdapter : BannerSection() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_bonus_history

    override fun createViewHolder(viewType: Int, view: View) = BonusHistoryViewHolder(view)

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        pos: Int,
        changePayload: List<Any>
    ) {
        // The holder here is always the one createViewHolder returns, so this cast holds for rows
        // of this section.
        val viewHolder = holder as BonusHistoryViewHolder
        viewHolder.binding.spaceBonus.setColor(
            ContextCompat.getColor(
                viewHolder.binding.bonus.context,
                R.color.gray_background
            )
        )
        // A new formatter is built on every bind with a day-first pattern in the device locale,
        // pinned to UTC so the shown day does not shift with the phone's time zone.
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.let {
            // date is held in seconds and multiplied up to milliseconds; for example 86400 becomes
            // 86400000 ms and is shown as 02.01.1970.
            viewHolder.binding.date.text = it.format((item as BonusHistory).date * 1000L)
            // Type 1 is drawn as an increase and type 2 as a decrease; any other type sets nothing
            // here, so the icon, amount and colour keep whatever the reused view held.
            when (item.type) {
                1 -> {
                    viewHolder.binding.iconBonus.setImageResource(R.drawable.ic_bonus_history_up)
                    // A null amount is shown as 0.0 through the same format.
                    viewHolder.binding.bonus.text = (item.bonuses ?: 0.0).toPlus(
                        viewHolder.binding.root.context,
                        R.string.format_plus
                    )
                    viewHolder.binding.bonus.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.binding.bonus.context,
                            R.color.contrast_text_color
                        )
                    )
                }
                2 -> {
                    viewHolder.binding.iconBonus.setImageResource(R.drawable.ic_bonus_history_down)
                    viewHolder.binding.bonus.text = (item.bonuses ?: 0.0).toPlus(
                        viewHolder.binding.root.context,
                        R.string.format_minus
                    )

                    viewHolder.binding.bonus.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.binding.bonus.context,
                            R.color.red_text_color
                        )
                    )
                }
            }
        }
    }
}

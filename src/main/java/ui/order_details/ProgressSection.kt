/*
 * Renders one step of an order progress strip as a list item. It colours the line, divider,
 * separator and title from the step's colour string. It sets margins so that four or five 40dp
 * icons span the screen width with equal gaps. A click reaches onClick through the holder stored
 * in the root view's tag and emits Unit on clickEvents.
 */
package ui.order_details

import kotlinx.coroutines.flow.MutableSharedFlow

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderProgress

class ProgressSection : BannerSection(), View.OnClickListener {

    /**
     * This is lateinit, so it must be assigned before the first accepted click, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickEvents: MutableSharedFlow<Unit>

    override fun getLayoutId(viewType: Int): Int = R.layout.item_order_progress

    override fun createViewHolder(viewType: Int, itemView: View): RecyclerView.ViewHolder {
        // The section is passed twice, once as the owning section and once as the click listener
        // the holder attaches to its root.
        return ProgressViewHolder(this, itemView, this)
    }

    override fun onClick(v: View) {
        // The tag is set by ProgressViewHolder at construction. The position check drops clicks on
        // holders no longer bound to an adapter position. tryEmit never suspends.
        if (v.tag is ProgressViewHolder && (v.tag as ProgressViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
            clickEvents.tryEmit(Unit)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val h = holder as ProgressViewHolder
        val i = item as OrderProgress

        val v = h.viewBinding
        val s = h.section

        val root: View = v.root
        val divider: View = v.divider
        val line: View = v.line
        val separator: View = v.separator
        val title: TextView = v.title
        val context = root.context

        // gap between the progress icons so that four or five of them fit the screen width
        val screenWidth = ContextUtils.getScreenWidth(context)
        // With up to four steps the strip is laid out for four slots. With more steps it uses five
        // slots, even if there are more than five.
        val maxCount = if (s.items.size <= 4) 4 else 5
        val padding = ContextUtils.dpToPx(16)
        val dot = ContextUtils.dpToPx(40)
        // The gap is the space left after both paddings and all icons, split over slots minus one,
        // using integer division. Example for four slots with screenWidth 1080, padding 42 and dot
        // 105: (1080 - 84 - 420) / 3 = 192.
        val width =
            if (s.items.size <= 4) (screenWidth - 2 * padding - maxCount * dot) / (maxCount - 1)
            else (screenWidth - 2 * padding - maxCount * dot) / (maxCount - 1)

        UiUtils.setBackgroundColor(line, i.color)
        UiUtils.loadImageInto(v.icon, i.iconUrl)
        // Each space becomes a line break, so multi-word step names stack vertically under the
        // icon.
        title.text = i.name.replace(" ", "\n")
        // Color.parseColor throws IllegalArgumentException if the colour string cannot be parsed.
        title.setTextColor(Color.parseColor(i.color))

        // The first step gets a right margin only when more steps follow. The last step gets a
        // left margin, and middle steps get none. A single step always takes this first branch.
        if (position == 0) {
            val params = title.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, if (s.items.size > 1) padding else 0, 0)
            title.layoutParams = params
        } else if (position == s.items.size - 1) {
            val params = title.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(padding, 0, 0, 0)
            title.layoutParams = params
        } else {
            val params = title.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            title.layoutParams = params
        }

        if (position == 0) {
            separator.visibility = View.GONE
        } else {
            separator.visibility = View.VISIBLE
            // The separator takes the previous step's colour, which requires the item before this
            // one to be an OrderProgress.
            separator.setBackgroundColor(Color.parseColor((s.getItem(position - 1) as OrderProgress).color))
        }

        // The last step has nothing after it, so its divider is hidden.
        divider.visibility = if (position == s.items.size - 1) View.GONE else View.VISIBLE
        divider.setBackgroundColor(Color.parseColor(i.color))


        val params = line.layoutParams as ConstraintLayout.LayoutParams
        // Outer ends are inset by padding and inner sides by half the gap, so neighbouring lines
        // meet mid-gap. Example: a gap of 192 gives a middle step margins of 96 on each side.
        val x0 = if (position == 0) padding else width / 2
        val x2 = if (position == s.items.size - 1) padding else width / 2
        params.setMargins(x0, 0, x2, 0)
        line.layoutParams = params
    }
}

package app.ui.orderprogress

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderProgress

/**
 * The order's progress steps, top to bottom: each step's name and description beside a circle in
 * its colour, joined to the next step by a bar (none under the last step).
 */
class OrderProgressAdapter : BannerSection() {

    fun submitItems(items: List<OrderProgress>, commitCallback: Runnable?) {
        submitList(items, commitCallback)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_order_progress_vertical

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = OrderProgressViewHolder(this, view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: MutableList<Any>) {
        val binding = (holder as OrderProgressViewHolder).viewBinding
        val step = item as OrderProgress
        binding.name.text = step.name
        binding.description.text = step.descr
        binding.description.visibility = if (step.descr.isEmpty()) View.GONE else View.VISIBLE
        binding.circle.backgroundTintList = ColorStateList.valueOf(step.getColorTextInt())
        binding.bar.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }
}

package app.hints

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.api.base.ClarifyingHint
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A list of hints (name rows); a tapped hint goes to [clicks].
 */
class HintsAdapter : BannerSection(), View.OnClickListener {

    /** Tapped hints; one buffer slot, so a tap never suspends and a second one while it is full is dropped. */
    val clicks = MutableSharedFlow<ClarifyingHint>(extraBufferCapacity = 1)

    /** Shows [items]; null empties the list. */
    fun submitItems(items: List<ClarifyingHint>?) = submitList(items)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_clarifying_hint

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.setOnClickListener(this)
        return object : RecyclerView.ViewHolder(view) {}.also { view.tag = it }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.name).text = (item as ClarifyingHint).name
    }

    override fun onClick(v: View) {
        val position = (v.tag as? RecyclerView.ViewHolder)?.bindingAdapterPosition ?: return
        if (position != RecyclerView.NO_POSITION) clicks.tryEmit(getItem(position) as ClarifyingHint)
    }
}

/*
 * Binds Faq items into FAQ rows for a BannerSection and turns title taps into Faq values on
 * clicks. Each holder gets this adapter as its click listener. onClick reads the holder from the
 * view tag, resolves its position and emits the matching item.
 */
package app.faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Faq
import kotlinx.coroutines.flow.MutableSharedFlow

class FaqSectionAdapter : BannerSection(), View.OnClickListener {
    /**
     * One buffered slot lets tryEmit succeed while a collector is still busy. A further tap before
     * that slot is taken is dropped.
     */
    val clicks = MutableSharedFlow<Faq>(extraBufferCapacity = 1)
    override fun getLayoutId(position: Int): Int = R.layout.item_faq

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return FaqItemViewHolder(view!!, this)
    }

    override fun onClick(v: View) {
        if (v.tag is FaqItemViewHolder) {
            // bindingAdapterPosition is relative to this section inside the ConcatAdapter, so it
            // indexes getItem directly. It is NO_POSITION for a row no longer bound, such as one
            // being removed.
            val adapterPosition = (v.tag as FaqItemViewHolder).bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val faq = getItem(adapterPosition) as Faq
                clicks.tryEmit(faq)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: DiffableItem<*>?,
        position: Int,
        payloads: List<Any?>?
    ) {
        val faqHolder = holder as FaqItemViewHolder
        val faq = item as Faq
        with(faqHolder.viewBinding) {
            title.text = faq.title
            // Coil shows ic_faq until the icon loads.
            icon.load(faq.icon) {
                placeholder(R.drawable.ic_faq)
            }
        }
    }

}

/*
 * Shows one underlined text link and reports each accepted tap as a Unit event on clickFlow. The
 * adapter is itself the click listener that every LinkViewHolder attaches to its root, and it
 * finds the holder again through the view's tag.
 */
package app.seldenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.ui.setUnderline
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LinkSectionAdapter : BannerView(), View.OnClickListener {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_link

    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending while one event waits for a
     * slow collector; a further tap while it is still buffered is dropped, and with no collector
     * the event is lost since nothing is replayed.
     */
    private val _clickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickFlow: SharedFlow<Unit> = _clickFlow.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return LinkViewHolder(view, this)
    }

    override fun onClick(v: View) {
        val viewHolder: LinkViewHolder = if (v.tag is LinkViewHolder) {
            v.tag as LinkViewHolder
        } else return
        // Taps on a row with no adapter position, such as one being removed, are ignored.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        _clickFlow.tryEmit(Unit)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val viewHolder = holder as LinkViewHolder
        (item as String?)?.let {
            viewHolder.viewBinding.text.text = item
            viewHolder.viewBinding.text.setUnderline()
        }
    }
}

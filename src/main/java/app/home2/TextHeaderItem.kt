/*
 * A header section that binds a title string and, when visible, an action view.
 * TextHeaderViewHolder installs this item as the action's click listener, and each accepted tap is
 * emitted as Unit on events, which is exposed read-only as eventFlow.
 */
package app.home2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TextHeaderItem(
    text: String?,
    val spanCount: Int,
    val visible: Boolean
) : BannerView(), View.OnClickListener {

    val actionText = ""
    /**
     * With one extra buffer slot, tryEmit succeeds without suspending. If the slot is still full
     * when a collector lags, tryEmit returns false and that tap is dropped.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    init {
        setItem(text)
    }

    /**
     * This shorthand uses spanCount 14 and hides the action.
     */
    constructor(text: String) :
            this(text, 14, false)


    override fun getLayoutId(position: Int): Int {
        return R.layout.item_text_header_section
    }

    override fun createViewHolder(position: Int, itemView: View): RecyclerView.ViewHolder {
        return TextHeaderViewHolder(itemView, this, spanCount, visible)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val h = holder as TextHeaderViewHolder
        val text = item as String
        val actionText = actionText

        with (h.binding) {
            title.setText(text)
            if (actionText.isNotEmpty()) {
                action.text = actionText
            }
        }
    }

    override fun onClick(v: View) {
        // Only views tagged by the holder, which is done just for visible actions, produce an
        // event.
        if (v.tag is TextHeaderViewHolder) {
            events.tryEmit(Unit)
        }
    }
}

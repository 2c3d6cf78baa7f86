/*
 * Shows a string as a single button section in a BannerView list and styles it by a selected flag.
 * Each ButtonSectionViewHolder tags its button with itself and routes clicks here. This adapter
 * then emits on clicks, and setSelected rebinds the section so every button picks up the new
 * colors.
 */
package ui.order_details

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.ui.dpToPx
import com.cyroren.pz.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ButtonSectionAdapter(item: String): BannerView(),
    View.OnClickListener {

    /**
     * False draws the grey background with grey text; true draws the main background with white
     * text.
     */
    private var selected = false

    init {
        setItem(item)
    }

    val enabled: Boolean = true
    /**
     * With one extra buffer slot, tryEmit can hand over a click without suspending. A click
     * arriving while that slot is still full is dropped.
     */
    private val clicksField = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clicks: Flow<Unit>
        get() = clicksField

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_button
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ButtonSectionViewHolder(view, this)
    }

    /**
     * The tag is set by ButtonSectionViewHolder. Clicks from a holder no longer bound to a
     * position, such as during removal, are ignored.
     */
    override fun onClick(v: View) {
        if (v.tag is ButtonSectionViewHolder) {
            val holder = v.tag as ButtonSectionViewHolder
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                clicksField.tryEmit(Unit)
            }
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        val holder = viewHolder as ButtonSectionViewHolder
        // Throws ClassCastException if the section's item is not a String.
        item as String
        val actionButton = holder.viewBinding.actionButton
        actionButton.background = ResourcesCompat.getDrawable(
            actionButton.resources,
            if (selected) {
                R.drawable.bg_button_main
            } else {
                R.drawable.bg_button_grey
            },
            actionButton.context.theme
        )
        actionButton.setTextColor(ContextCompat.getColor(actionButton.context, if (selected) {
            R.color.white_text_color
        } else {
            R.color.grey_text_color
        }))
        actionButton.text = item
        actionButton.isEnabled = enabled

        // Requires the button's parent to be a LinearLayout; only the top margin is forced to
        // zero, and the others keep their values.
        val buttonParams = actionButton.layoutParams as LinearLayout.LayoutParams
        buttonParams.setMargins(
            buttonParams.leftMargin,
            0.dpToPx(),
            buttonParams.rightMargin,
            buttonParams.bottomMargin
        )
        actionButton.layoutParams = buttonParams
    }
    fun setSelected(select: Boolean) {
        selected = select
        // Covers the whole section so every bound button is rebound with the new background and
        // text color.
        notifyRangeChanged(0, getSectionItemCount(), null)
    }
}

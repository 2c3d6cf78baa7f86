/*
 * Supplies exactly one static empty-cart row and turns taps on its two buttons into signals: the
 * primary button emits to primaryClicks, the catalog button to secondaryClicks.
 */
package app.camera

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyroren.pz.R

import app.section.BaseSection

import kotlinx.coroutines.flow.MutableSharedFlow

class EmptySection : BaseSection(), View.OnClickListener {

    val secondaryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val primaryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_empty_cart

    override fun getSectionItemCount(): Int = 1

    override fun createViewHolder(viewType: Int, view: View) = EmptyCartViewHolder(view, this)

    /**
     * Nothing to bind: the row's content comes from its layout alone.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
    }

    override fun onClick(v: View) {
        if (v.tag is EmptyCartViewHolder) {
            val holder = v.tag as EmptyCartViewHolder
            // Taps on a row no longer bound to an adapter position are skipped; a signal emitted
            // with no collector is dropped.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                when (v) {
                    holder.viewBinding.button -> primaryClicks.tryEmit(Unit)
                    holder.viewBinding.toCatalogButton -> secondaryClicks.tryEmit(Unit)
                }
            }
        }
    }
}

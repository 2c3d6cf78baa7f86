/*
 * Banner adapter for the header offer row. It binds each String item into text1. A click on an
 * item's image or call-to-action becomes a Unit on headerClickFlow, which does not carry the
 * item's identity.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HeaderOfferAdapter : BannerView(), View.OnClickListener {
    /**
     * The single slot of extra buffer lets one click wait for a slow collector. tryEmit drops
     * further clicks while that slot is full.
     */
    val headerClicks = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
    )

    val headerClickFlow = headerClicks.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_header_offer_specials

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return HeaderOfferViewHolder(view, this)
    }

    override fun bindViewHolder(holderNew: RecyclerView.ViewHolder, item: Any?) {
        val holderNew2 = holderNew as HeaderOfferViewHolder
        // Items that are not a String fail this cast.
        holderNew2.viewBinding.text1.text = item as String
    }

    override fun onClick(v: View) {
        val holderNew = v.tag
        if (holderNew !is HeaderOfferViewHolder) {
            return
        }
        val position = holderNew.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        headerClicks.tryEmit(Unit)
    }
}

/*
 * Binds the promo e-mail block, which may receive a null item: null hides the message, while a
 * PromoEmail shows its subtitle. Each bind records the holder and its adapter position. A click on
 * the holder's container emits on clickEvents.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.storage.AppUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PromoEmail
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Section showing the promo e-mail block of the order details screen.
 */
class PromoEmailSection : BannerView(), View.OnClickListener {

    /**
     * These keep the holder and adapter position from the most recent bind. The position stays -1
     * before the first bind.
     */
    private var currentHolder: PromoEmailViewHolder? = null
    private var position: Int = -1

    /**
     * extraBufferCapacity = 1 lets tryEmit keep one pending value while a collector is still busy.
     */
    val emailEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_email_promo

    /**
     * Returning true lets bindViewHolder receive a null item, which is handled by the null branch.
     */
    override fun allowsNullItem(): Boolean = true

    override fun createViewHolder(viewType: Int, itemView: View) = PromoEmailViewHolder(itemView, this)

    override fun onClick(v: View) {
        // The tag is set by PromoEmailViewHolder on its container. Clicks on holders without an
        // adapter position are ignored.
        if (v.tag is PromoEmailViewHolder && (v.tag as PromoEmailViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
            clickEvents.tryEmit(Unit)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, any: Any?) {
        val h = holder as PromoEmailViewHolder
        val email = any as PromoEmail?

        currentHolder = h
        // The value is NO_POSITION if the holder is not currently attached to an adapter position.
        position = h.bindingAdapterPosition

        if (email == null) {
            h.binding.message.visibility = View.GONE
            return
        }
        h.binding.message.visibility = View.VISIBLE
        h.binding.message.text = AppUtils.buildText {
            append(email.subtitle)
        }
    }
}

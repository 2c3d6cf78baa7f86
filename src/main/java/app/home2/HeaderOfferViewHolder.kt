/*
 * Holds the header offer binding. It tags the image and cta views with this holder and sends their
 * clicks to the adapter, whose onClick reads the tag back.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemHeaderOfferSpecialsBinding

class HeaderOfferViewHolder(
    itemView: View,
    listener: HeaderOfferAdapter
) : RecyclerView.ViewHolder(itemView) {
    val viewBinding by lazy { ItemHeaderOfferSpecialsBinding.bind(itemView) }
    init {
        with(viewBinding) {
            image.tag = this@HeaderOfferViewHolder
            image.setOnClickListener(listener)

            cta.tag = this@HeaderOfferViewHolder
            cta.setOnClickListener(listener)
        }
    }
}

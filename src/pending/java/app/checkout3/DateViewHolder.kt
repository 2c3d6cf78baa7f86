package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemCheckoutDateBinding

class DateViewHolder(
    private val adapter: CheckoutDateAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Built from the item view through ItemCheckoutDateBinding.bind.
     */
    private val viewBinding: ItemCheckoutDateBinding by viewBinding { ItemCheckoutDateBinding.bind(it) }
}

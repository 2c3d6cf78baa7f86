/*
 * Holds a checkout date row's view binding, created lazily from the item view, along with a
 * reference to a CheckoutDateAdapter section.
 */
package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCheckoutDateBinding

class DateViewHolder(
    val section: CheckoutDateAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemCheckoutDateBinding by viewBinding(ItemCheckoutDateBinding::bind)
}

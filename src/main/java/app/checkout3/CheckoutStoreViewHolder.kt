package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCheckoutStoreBinding

/**
 * The store row of the checkout list. A click anywhere on the row goes to the section's listener.
 */
class CheckoutStoreViewHolder(view: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemCheckoutStoreBinding::bind)

    init {
        view.setOnClickListener(listener)
    }
}

package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCartSummaryBinding

class CartSummaryViewHolder(view: View): RecyclerView.ViewHolder(view), ViewBindingHolder {

    /**
     * The binding comes from the view binding delegate, not from inflation in this holder.
     */
    val viewBinding : ItemCartSummaryBinding by viewBinding(ItemCartSummaryBinding::bind)
}

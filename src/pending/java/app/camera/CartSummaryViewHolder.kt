package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import app.inject.provider.BindingProperty
import app.ui.binding.ViewBindingFactory
import com.cyroren.pz.databinding.ItemCartSummaryBinding

class CartSummaryViewHolder(view: View): RecyclerView.ViewHolder(view), ViewBindingHolder {

    /**
     * The binding comes from the BindingProperty delegate, not from inflation in this holder.
     */
    override val viewBinding : ItemCartSummaryBinding by BindingProperty(ViewBindingFactory(1, 9))
}

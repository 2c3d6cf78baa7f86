package app.ui.orderprogress

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.ViewBindingFactory
import app.inject.provider.LazyValue
import com.cyroren.pz.databinding.ItemOrderProgressVerticalBinding

internal class OrderProgressViewHolder(
    val adapter: OrderProgressAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access, not when the holder is constructed.
     */
    private val viewBinding: ItemOrderProgressVerticalBinding by LazyValue(
        ViewBindingFactory(
            1,
            25
        )
    )

}

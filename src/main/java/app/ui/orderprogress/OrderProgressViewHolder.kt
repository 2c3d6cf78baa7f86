/*
 * Keeps the owning OrderProgressAdapter and builds the row's CircleItemBinding through the
 * view-binding delegate on first access.
 */
package app.ui.orderprogress

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.ViewBindingFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.CircleItemBinding

internal class OrderProgressViewHolder(
    val adapter: OrderProgressAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    val viewBinding: CircleItemBinding by viewBinding(
        ViewBindingFactory(
            1,
            25
        ) as (OrderProgressViewHolder) -> CircleItemBinding
    )

}

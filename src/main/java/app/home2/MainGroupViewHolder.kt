/*
 * Binds a main group item view and makes its root report clicks to MainGroupAdapter. The root is
 * tagged with this holder so onClick can look up its position.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemMainGroupBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class MainGroupViewHolder(
    view: View,
    clickListener: MainGroupAdapter
) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate = viewBinding(ItemMainGroupBinding::bind)
    val viewBinding: ItemMainGroupBinding by viewBindingDelegate

    init {
        viewBinding.root.tag = this
        viewBinding.root.setOnClickListener(clickListener)
    }

}

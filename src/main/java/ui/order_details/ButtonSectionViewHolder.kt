/*
 * Holder for one button row; it tags the button with itself and makes the adapter its click
 * listener, which the adapter's onClick depends on.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemButtonBinding

class ButtonSectionViewHolder(
    view: View,
    onClick: ButtonSectionAdapter
) : RecyclerView.ViewHolder(view) {
    val viewBinding by lazy {
        ItemButtonBinding.bind(itemView)
    }

    init {
        viewBinding.actionButton.tag = this
        viewBinding.actionButton.setOnClickListener(onClick)
    }
}

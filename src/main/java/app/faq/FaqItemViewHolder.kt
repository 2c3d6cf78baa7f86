/*
 * Holds one FAQ row's binding and tags the title view with this holder, so the shared click
 * listener can recover the row's adapter position from the clicked view.
 */
package app.faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemFaqBinding

class FaqItemViewHolder(view: View, clickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(view) {
    val viewBinding: ItemFaqBinding by viewBinding(ItemFaqBinding::bind)

    init {
        viewBinding.apply {
            title.tag = this@FaqItemViewHolder
            title.setOnClickListener(clickListener)
        }
    }
}

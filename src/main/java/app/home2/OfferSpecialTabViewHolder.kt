/*
 * Holds one offer tab view and stores itself in the view's tag, so the shared click listener can
 * get back to this holder.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemOfferSpecialTabBinding

internal class OfferSpecialTabViewHolder(
    view: View,
    onClick: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    val viewBinding: ItemOfferSpecialTabBinding by viewBinding(ItemOfferSpecialTabBinding::bind)

    init {
        view.tag = this
        view.setOnClickListener(onClick)
    }
}

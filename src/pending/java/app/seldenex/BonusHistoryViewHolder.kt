package app.seldenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout3.ViewBindingFactory
import com.cyroren.pz.databinding.ItemBonusHistoryBinding

/**
 * Элемент списка история покупок
 */
class BonusHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * View Binding
     */
    private val viewBinding: ItemBonusHistoryBinding by ViewBindingFactory { holder: BonusHistoryViewHolder ->
        ItemBonusHistoryBinding.bind(holder.itemView)
    }

    /**
     * get binding holder
     */
    val binding: ItemBonusHistoryBinding
        get() = viewBinding


}

package app.seldenex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemBonusHistoryBinding

/**
 * Элемент списка история покупок
 */
class BonusHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * View Binding
     */
    private val viewBinding: ItemBonusHistoryBinding by LazyViewBindingProperty { holder: BonusHistoryViewHolder ->
        ItemBonusHistoryBinding.bind(holder.itemView)
    }

    /**
     * get binding holder
     */
    val binding: ItemBonusHistoryBinding
        get() = viewBinding


}

package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.MultiTextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemEmailPromoBinding

/**
 * Wraps the item_email_promo binding. Its init attaches a MultiTextWatcher linked to the error
 * text to the e-mail input. It also tags the container with this holder and makes the section its
 * click listener.
 */
class PromoEmailViewHolder(itemView: View, listener: PromoEmailSection) : RecyclerView.ViewHolder(itemView) {

    private val viewBinding: ItemEmailPromoBinding by viewBinding { holder: PromoEmailViewHolder ->
        ItemEmailPromoBinding.bind(holder.itemView)
    }

    init {
        // binding is a getter with no backing field that returns viewBinding, so init can use it
        // even though it is declared below.
        binding.emailInput.addTextChangedListener(MultiTextWatcher(binding.errorText))
        binding.container.tag = this
        binding.container.setOnClickListener(listener)
    }

    val binding: ItemEmailPromoBinding
        get() = viewBinding
}

/*
 * Holds one promo code row and routes taps on its action button to the given PromoCodeSection,
 * with the holder stored as the button's tag so the listener can find it.
 */
package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemPromocodeBinding

class PromocodeViewHolder(
    val section: PromoCodeSection,
    view: View,
    listener: PromoCodeSection
) : RecyclerView.ViewHolder(view), ViewBindingHolder {
    private val viewBindingDelegate = viewBinding(ItemPromocodeBinding::bind)

    val binding by viewBindingDelegate

    init {
        binding.actionButton.setOnClickListener(listener)
        binding.actionButton.tag = this
    }
}

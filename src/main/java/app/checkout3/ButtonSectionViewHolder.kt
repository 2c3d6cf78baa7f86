/*
 * Holds the pay button's binding and wires the button to the adapter, storing this holder as the
 * button's tag so ButtonSectionAdapter.onClick can find it and check its position.
 */
package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemButtonCheckoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ButtonSectionViewHolder(view: View, listener: ButtonSectionAdapter) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemButtonCheckoutBinding::bind)

    init {
        viewBinding.buttonPay.tag = this
        viewBinding.buttonPay.setOnClickListener(listener)
    }
}

/*
 * Binds the pay status row and makes the owning PayStatusSection the click listener of its button
 * and back views. Both views are tagged with the holder so onClick can check its position.
 */
package app.paystatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemPayStatusBinding

class PayStatusViewHolder internal constructor(view: View, listener: PayStatusSection) :
    RecyclerView.ViewHolder(view) {
    private val viewBindingDelegate = viewBinding(ItemPayStatusBinding::bind)

    val binding by viewBindingDelegate

    init {
        binding!!.button.tag = this
        binding!!.button.setOnClickListener(listener)
        binding!!.back.tag = this
        binding!!.back.setOnClickListener(listener)
    }
}

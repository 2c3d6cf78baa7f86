/*
 * Holds one bank row's binding; it stores itself as the root view's tag and sends the root's
 * clicks to the adapter, which reads that tag back.
 */
package app.banks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemBankBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class BankViewHolder(view: View, clickListener: BankAdapter) : RecyclerView.ViewHolder(view) {
  val viewBinding: ItemBankBinding by viewBinding(ItemBankBinding::bind)

  init {
    viewBinding.root.tag = this
    viewBinding.root.setOnClickListener(clickListener)
  }
}

package app.banks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemBankBinding
import app.inject.provider.j_2

class BankViewHolder(view: View, clickListener: BankAdapter) : RecyclerView.ViewHolder(view) {
  val viewBinding: ItemBankBinding by j_2(ItemBankBinding::bind)

  init {
    // The adapter's click handler reads this holder back from the tag to find its position.
    viewBinding.root.tag = this
    viewBinding.root.setOnClickListener(clickListener)
  }
}

/*
 * Shows one search offer row, switching between a buy button and a quantity picker according to
 * how many units are already in the cart. The constructor hands every clickable child and the row
 * itself to one shared adapter listener, and tags each with this holder so that listener can tell
 * which row was clicked.
 */
package app.ui.search

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSearchOfferBinding
import com.cyroren.pz.valueobject.SearchOffer

class SearchOfferViewHolder(view: View, val isEnabled: Boolean, listener: SearchResultsAdapter): BaseViewHolder(view) {
  val viewBindingDelegate = viewBinding(ItemSearchOfferBinding::bind)
  val viewBinding: ItemSearchOfferBinding by viewBindingDelegate

  /**
   * Zero or a negative count shows the buy button; any positive count shows the picker with the
   * formatted count.
   */
  fun bindOffer(offer: SearchOffer) {
    viewBinding.apply {
      val count = offer.quantityInCart
      if(count > 0){
        numberPicker.visibility = View.VISIBLE
        quantityView.text = root.context.getString(R.string.text_format_count, count.toString())
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the picker appears.
        buyButton.visibility = View.INVISIBLE
      } else {
        numberPicker.visibility = View.GONE
        buyButton.visibility = View.VISIBLE
      }
    }
  }

  init {
    view.setOnClickListener(listener)
    // Every clickable view carries the same holder as its tag, so one listener can find the row
    // from whichever view fired.
    view.tag = this

    viewBinding.plusButton.setOnClickListener(listener)
    viewBinding.plusButton.tag = this

    viewBinding.minusButton.setOnClickListener(listener)
    viewBinding.minusButton.tag = this

    viewBinding.buyButton.setOnClickListener(listener)
    viewBinding.buyButton.tag = this

    viewBinding.numberPicker.setOnClickListener(listener)
    viewBinding.numberPicker.tag = this

    viewBinding.quantityView.setOnClickListener(listener)
    viewBinding.quantityView.tag = this

    viewBinding.icRecipe.setOnClickListener(listener)
    viewBinding.icRecipe.tag = this
  }
}

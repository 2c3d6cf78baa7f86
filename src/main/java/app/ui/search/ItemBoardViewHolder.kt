/*
 * Holds one product card's views and wires them to the adapter: the root, buy and favorite views
 * share the adapter as click listener and carry this holder as their tag, which the adapter's
 * onClick reads back.
 */
package app.ui.search

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductCardWideBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item

class ItemBoardViewHolder(itemView: View, val adapter: ItemBoardAdapter) :
    RecyclerView.ViewHolder(itemView) {

    val viewBinding by lazy {
        ProductCardWideBinding.bind(itemView)
    }

    val snapHelper = PagerSnapHelper()

    init {
        val binding = viewBinding
        itemView.setOnClickListener(adapter)
        itemView.tag = this
        binding.buy.setOnClickListener(adapter)
        binding.buy.tag = this
        binding.favorite.setOnClickListener(adapter)
        binding.favorite.tag = this
        binding.images.addOnItemTouchListener(DisallowInterceptTouchListener())
    }

    /**
     * A quantity above zero shows the check icon; zero or less shows the cart icon.
     */
    fun updateCartIcon(item: Item){
        if(item.quantityInCart > 0) viewBinding.buy.setImageResource(R.drawable.ic_check)
        else viewBinding.buy.setImageResource(R.drawable.ic_cart)

    }
}

/*
 * setTitle hands the title to the BannerView base through setItem, and bindViewHolder writes it
 * into the header's label.
 */
package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/**
 * The title row above the cart's list (CartFragment's items header: "Товары" / "Сертификаты").
 */
class CartHeaderSection : BannerView() {

    fun setTitle(title: String) = setItem(title)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_cart_header

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = CartHeaderViewHolder(view)

    /**
     * A null item leaves the label empty.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        (holder as CartHeaderViewHolder).viewBinding.labelView.text = item as String?
    }
}

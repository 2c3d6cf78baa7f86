/*
 * Holds a header row's view and binds ItemOrderHeaderSectionBinding to it lazily through a
 * property delegate, for OrderHeaderSection to fill.
 */
package ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import com.cyroren.pz.databinding.ItemOrderHeaderSectionBinding

internal class OrderHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal val viewBinding by ViewHolderBinder(ItemOrderHeaderSectionBinding::bind)
}

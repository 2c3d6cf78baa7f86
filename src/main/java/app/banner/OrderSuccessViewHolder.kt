/*
 * Holds the success row's view binding, which OrderSuccessSection reads to set up the clickable
 * text.
 */
package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemOrderSuccessBinding

class OrderSuccessViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemOrderSuccessBinding by viewBinding(ItemOrderSuccessBinding::bind)
}

/*
 * Holds one FAQ question row and exposes its binding, bound lazily from the item view.
 */
package app.alerts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemFaqQuestionBinding

class FaqQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding by viewBinding(ItemFaqQuestionBinding::bind)
}

package app.alerts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemFaqQuestionBinding

/**
 * Holder for a FAQ question row, bound through ItemFaqQuestionBinding.
 */
class ViewBindings(view: View) : RecyclerView.ViewHolder(view) {

    val viewBinding by viewBinding(ItemFaqQuestionBinding::bind)
}

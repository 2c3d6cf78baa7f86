/*
 * Builds the state row's holder and applies the style values that StateSection passes, once, when
 * the holder is created. The section becomes the button's click listener, with the holder as the
 * button's tag for the section's onClick check.
 */
package app.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemStateSectionBinding

class StateViewHolder(
    view: View,
    textColor: Int,
    textAppearance: Int,
    backgroundRes: Int,
    backgroundColor: Int,
    listener: StateSection
) : RecyclerView.ViewHolder(view) {
    private val viewBindingDelegate = viewBinding(ItemStateSectionBinding::bind)

    val binding by viewBindingDelegate

    init {
        // Zero means unset: each style is applied only when non-zero, otherwise the layout's
        // default stays.
        if (textAppearance != 0) {
            binding!!.text.setTextAppearance(textAppearance)
        }
        if (textColor != 0) {
            binding!!.text.setTextColor(textColor)
        }
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes)
        }
        if (backgroundColor != 0) {
            binding!!.container.setBackgroundColor(backgroundColor)
        }
        binding!!.button.tag = this
        binding!!.button.setOnClickListener(listener)
    }
}

/*
 * Row holder for one social link. The item view's tag points back at this holder, so the shared
 * click listener in SocialsAdapter can find the row's position.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemSocialBinding

class SocialViewHolder(view: View, listener: SocialsAdapter) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemSocialBinding::bind)

    init {
        view.setOnClickListener(listener)
        view.tag = this
    }
}

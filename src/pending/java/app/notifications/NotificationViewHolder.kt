package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewHolderBinding
import com.cyroren.pz.databinding.ItemNotificationBinding

internal class NotificationViewHolder(
    itemView: View, listener: NotificationsSection): RecyclerView.ViewHolder(itemView) {
    private val viewBinding by ViewHolderBinding(ItemNotificationBinding::bind)
    init {
        with(viewBinding) {
            // The shared click listener finds the holder from the clicked view through this tag.
            root.tag = this@NotificationViewHolder
            root.setOnClickListener(listener)
        }
    }
}

/*
 * Holds one notification row and binds it through ItemNotificationBinding. It stores itself in the
 * root view's tag and sends root clicks to the given NotificationsSection listener.
 */
package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemNotificationBinding

internal class NotificationViewHolder(
    itemView: View, listener: NotificationsSection): RecyclerView.ViewHolder(itemView) {
    val viewBinding: ItemNotificationBinding by viewBinding(ItemNotificationBinding::bind)
    init {
        with(viewBinding) {
            root.tag = this@NotificationViewHolder
            root.setOnClickListener(listener)
        }
    }
}

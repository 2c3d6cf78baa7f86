/*
 * Shows paged notifications as cards and turns row clicks into a stream. The base adapter calls
 * createViewHolder and bindViewHolder for each row. Binding picks the read or unread background,
 * loads the image, and shows the body and date only when they have content. onClick maps a clicked
 * view back to its row's Notification and emits it, and callers read it through clickFlow.
 */
package app.notifications

import app.section.BasePagingAdapter
import app.section.DiffableItem
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotificationsSection : BasePagingAdapter(), View.OnClickListener {

    /**
     * One buffer slot lets tryEmit pass a click on without suspending. While a collector is busy,
     * a second click finds the slot full and is dropped. With no collector, clicks are lost.
     */
    val clickEvents = MutableSharedFlow<Notification>(extraBufferCapacity = 1)
    val clickFlow: Flow<Notification> = clickEvents.asSharedFlow()

    override fun createViewHolder(
        viewType: Int,
        layoutView: View
    ): RecyclerView.ViewHolder = NotificationViewHolder(layoutView, this)

    override fun getLayoutId(position: Int): Int = R.layout.item_notification

    override fun onClick(v: View) {
        if (v.tag is NotificationViewHolder) {
            val holder: NotificationViewHolder = v.tag as NotificationViewHolder
            // The position is read at click time, so a row that is removed or pending layout gives
            // NO_POSITION and the click is ignored.
            val position: Int = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item: Notification? = getItem(position) as Notification?
                item?.let { clickEvents.tryEmit(it) }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val notificationHolder = holder as NotificationViewHolder
        val notification: Notification? = item as Notification?
        val binding = notificationHolder.viewBinding

        // For a null item nothing is set, so the row keeps whatever its views showed before.
        if (notification != null) {
            val cardView: View = binding.container
            val descriptionView: TextView = binding.description
            val dateView: TextView = binding.date

            cardView.setBackgroundResource(
                if (notification.isRead)
                    R.drawable.bg_notification_read
                else
                    R.drawable.bg_notification_not_read
            )

            with(binding) {
                val url: String? = notification.imageUrl

                imageView.load(url) { scale(Scale.FILL) }

                name.text = notification.title
                descriptionView.text = notification.body
                descriptionView.isVisible = !notification.body.isNullOrEmpty()

                // A creation date of 0 or below hides the date. For example, 0L hides it and 1L
                // shows dateText.
                if (notification.creationDate > 0L) {
                    dateView.text = notification.dateText
                    dateView.isVisible = true

                } else {
                    dateView.isVisible = false
                }
            }
        }
    }

    /** The loaded row at [position], or null outside the loaded rows (the swipe callback's lookup). */
    fun getItemOrNull(position: Int): DiffableItem<*>? =
        if (position in 0 until differ.itemCount) getItem(position) else null
}

/*
 * Handles clicks for several screens with one listener. The index picks a branch, which casts
 * header and item to the types it needs and then emits to a dialog's flow and closes it, forwards
 * an adapter row, opens a link, or starts an animation. Each index must be paired with matching
 * header and item types, because a mismatch throws ClassCastException only on click. An index with
 * no branch throws IllegalStateException.
 */
package app.bookmarks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bank.list.BankAdapter
import app.bank.list.BankViewHolder
import app.decoration.ImagePreviewAdapter
import app.decoration.ImagePreviewViewHolder
import app.home2.HomeFragment
import ui.order_details.OrderItemDialogFragment
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.OrderItem

class ActionClickListener(
    val index: Int,
    val header: Any?,
    val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(index) {
            0 -> {
                val self = header as ScheduleReminderDialog
                val reminder = item as ItemReminder

                // tryEmit never suspends; if the buffer is still full it returns false and the
                // reminder is dropped, but the dialog still closes.
                self.selectedTimeEvents.tryEmit(reminder)
                self.dismiss()
            }
            3 -> {
                val self = header as BankAdapter
                val holder = item as BankViewHolder
                val position = holder.adapterPosition
                // A null item for the position skips the callback.
                self.getItem(position)?.let {
                    self.itemClickListener.invoke(it)
                }
            }
            5 -> {
                val self = header as HomeFragment
                val item = item as AppMessage

                val webPageIntent = Intent(Intent.ACTION_VIEW)
                // The !! throws NullPointerException if the message has no button.
                webPageIntent.data = Uri.parse(item.button!!.link)
                self.startActivity(webPageIntent)
            }
            8 -> {
                val self = header as OrderItemDialogFragment
                val item = item as OrderItem
                self.clickEvents.tryEmit(item.id)
                self.dismiss()
            }
            9 -> {
                val self = header as ImagePreviewViewHolder
                val orderStatus = item as ImagePreviewAdapter
                val position = self.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to a row, so the listener is not
                // called.
                if (position != RecyclerView.NO_POSITION) {
                    orderStatus.listener?.invoke(self.bindingAdapterPosition)
                }
            }
            12 -> {
                val self = header as ConstraintLayout
                val item = item as Animation

                self.startAnimation(item)
            }
            else -> throw IllegalStateException("ActionClickListener: no branch for index $index")
        }
    }
}

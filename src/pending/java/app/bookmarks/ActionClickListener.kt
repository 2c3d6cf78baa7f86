package app.bookmarks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bank.list.BankAdapter
import app.bank.list.BankViewHolder
import app.chat2.ConfirmCodeFragment
import app.chat2.ConfirmRequest
import app.decoration.ImagePreviewAdapter
import app.decoration.ImagePreviewViewHolder
import app.reminder.PeriodChooseDialog
import ui.order_details.OrderItemDialogFragment
import com.cyroren.pz.databinding.ConfirmButtonBinding
import app.binding2.NumberPickerDialogBinding
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.OrderItem

/**
 * A single listener serves many screens. The index selects the branch, and each branch casts
 * header and item to its own types, so a caller passing other types gets a ClassCastException on
 * click.
 */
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

                // This emits before dismissing. With one buffer slot, tryEmit drops the value if
                // the slot is already full.
                self.selectedTimeEvents.tryEmit(reminder)
                self.dismiss()
            }
            1 -> {
                val self = header as PeriodChooseDialog
                val holder = item as NumberPickerDialogBinding

                val selectedPeriod = holder.numberPicker.value
                // The picker value is shifted by one before it is reported, so value 0 reports
                // period 1.
                self.listener.onPeriodSelected(selectedPeriod + 1)
                self.dismiss()
            }
            3 -> {
                val self = header as BankAdapter
                val holder = item as BankViewHolder
                val position = holder.adapterPosition
                // Only a non-null item at the holder's position reaches the listener.
                self.getItem(position)?.let {
                    self.itemClickListener.invoke(it)
                }
            }
            5 -> {
                val self = header as HomeFragment
                val item = item as AppMessage

                val webPageIntent = Intent(Intent.ACTION_VIEW)
                // The link is parsed as-is. startActivity throws ActivityNotFoundException if
                // nothing handles it.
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
                // Clicks are ignored while the holder has no adapter position, such as during
                // removal.
                if (position != RecyclerView.NO_POSITION) {
                    orderStatus.listener?.invoke(self.bindingAdapterPosition)
                }
            }
            10 -> {
                val self = header as ConfirmButtonBinding
                val item = item as ConfirmCodeFragment
                // The button is disabled before dispatch to block repeat taps. This branch never
                // re-enables it.
                self.confirmButton.isEnabled = false

                // Any other extraType emits nothing.
                when (item.extraType) {
                    "TYPE_AUTH" -> {
                        val session = item.sessionLazy.value as String
                        val token = item.tokenLazy.value as String?

                        val tokenRequired = !token.isNullOrEmpty()
                        item.confirmViewModel.errorChannel.tryEmit(
                            ConfirmRequest(session, "", tokenRequired)
                        )
                    }
                    "TYPE_CHANGE_PHONE" -> {
                        val session = item.sessionLazy.value as String
                        item.confirmViewModel.registerChannel.tryEmit(session)
                    }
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

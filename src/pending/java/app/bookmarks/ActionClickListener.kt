package app.bookmarks

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bank.list.BankAdapter
import app.bank.list.BankViewHolder
import app.binding.SpecialHeaderSection
import app.chat.ChatFragment
import app.chat.ChatMode
import app.chat.ChatUiRunnable
import app.chat2.ConfirmCodeFragment
import app.chat2.ConfirmRequest
import app.decoration.ImagePreviewAdapter
import app.decoration.ImagePreviewViewHolder
import app.itemdetails.CdnVideoViewHolder
import app.payment.CallbackHolder
import app.payment.ContinueButtonClickedEvent
import app.payment.EventBus
import app.payment.PaymentFragment
import app.payment.ReasonBinding
import app.payment.SelectableItem
import app.payment.SelectableItemHolder
import app.reminder.PeriodChooseDialog
import ui.order_details.OrderItemDialogFragment
import chatsession.ChatSession
import com.cyroren.pz.databinding.BotOptionsBubble
import com.cyroren.pz.databinding.ConfirmButtonBinding
import app.binding2.NumberPickerDialogBinding
import app.binding2.SpecialItemBinding
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.OrderItem
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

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
            2 -> {
                Snackbar.a(header as Snackbar, item as View.OnClickListener, v)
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
            4 -> {
                val self = header as ChatFragment
                val editText = item as EditText?
                val message = editText?.text?.toString() ?: ""
                val p = self.useCase
                val conversationId = p.chatSettings.conversationId
                // In bot-input mode with a pending action, the text answers that action and the
                // mode returns to NORMAL. The return skips the normal send path.
                if (p.inputMode == ChatMode.BOT_INPUT) {
                    val actionMessage = p.pendingActionMessage
                    if (actionMessage != null) {
                        p.scope.launch { p.sendBotInput(message, actionMessage) }
                        p.inputMode = ChatMode.NORMAL
                        return
                    }
                }
                // With a conversation id the message goes to that conversation. Otherwise the
                // stored id is cleared and a new conversation starts with the message. Both paths
                // post the UI update before sending.
                if (!TextUtils.isEmpty(conversationId)) {
                    ChatSession.setConversationId(conversationId)
                    p.getView()?.let { chatView ->
                        val fragment = chatView as ChatFragment
                        fragment.requireActivity().runOnUiThread(ChatUiRunnable(fragment, 7))
                    }
                    p.scope.launch { p.sendMessage(message, conversationId) }
                } else {
                    ChatSession.setConversationId("")
                    p.getView()?.let { chatView ->
                        val fragment = chatView as ChatFragment
                        fragment.requireActivity().runOnUiThread(ChatUiRunnable(fragment, 7))
                    }
                    p.scope.launch { p.startConversation(message) }
                }
            }
            5 -> {
                val self = header as HomeFragment
                val item = item as AppMessage

                val webPageIntent = Intent(Intent.ACTION_VIEW)
                // The link is parsed as-is. startActivity throws ActivityNotFoundException if
                // nothing handles it.
                webPageIntent.data = Uri.parse(item.button.link)
                self.startActivity(webPageIntent)
            }
            6 -> {
                val self = header as SpecialHeaderSection
                self.showMore = !self.showMore
                // This rebinds with the toggled value so the view matches the stored flag.
                self.bindShowMoreState(item as SpecialItemBinding, self.showMore)
            }
            7 -> {
                val self = header as CdnVideoViewHolder
                val item = item as BotOptionsBubble

                self.player.playWhenReady = true
                // INVISIBLE hides the thumbnail while keeping its layout space, so the player area
                // does not resize.
                item.thumbnailBackground.visibility = View.INVISIBLE
                item.thumbnailImage.visibility = View.INVISIBLE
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
            11 -> {
                val self = header as SelectableItemHolder
                val item = item as SelectableItem
                self.onSelect(item)
            }
            12 -> {
                val self = header as ConstraintLayout
                val item = item as Animation

                self.startAnimation(item)
            }
            13 -> {
                val self = header as CallbackHolder
                val item = item
                // Nothing happens without a callback. When one is set, a null item throws.
                self.callback?.invoke(item!!)
            }
            else -> {
                // Every index not listed above is treated as the payment continue button.
                val self = header as PaymentFragment
                val item = item as ReasonBinding
                (self.viewModel as EventBus).dispatch(
                    ContinueButtonClickedEvent(item.reasonInput.text.toString())
                )
            }
        }
    }
}

/*
 * Shows a banner row for a cart promo code and reports the user's actions as two flows. Binding
 * sets up one of three looks. A null item or an empty name shows the prompt, an error message
 * shows the error with a use button, and a name without an error shows the code as applied with a
 * delete button. A click emits the typed code on promoCodeFlow, or Unit on removeFlow when a code
 * is applied. getAppliedPromoName uses the same test as the click handler.
 */
package app.camera

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Promocode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PromoCodeSection : BannerView(), View.OnClickListener {

    /**
     * The buffer of one lets tryEmit succeed from the click handler without suspending. When no
     * collector is subscribed, the emitted value is dropped.
     */
    val promoCodeChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val promoCodeFlow = promoCodeChannel.asSharedFlow()
    val removeChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val removeFlow = removeChannel.asSharedFlow()

    /**
     * This flag is read through holder.section only when a row is bound with a non-null item.
     * Changing it affects only rows that are bound afterwards.
     */
    var actionsHidden : Boolean = false

    override fun getLayoutId(viewType: Int): Int = R.layout.item_promocode

    /** A cart without a code (the check's null promocode) shows the row that asks for one. */
    override fun allowsNullItem(): Boolean = true

    /**
     * The section itself is passed to the holder twice.
     */
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = PromocodeViewHolder(this, view, this)

    override fun onClick(v: View) {
        val item = item as Promocode?
        // A successfully applied code is removed; otherwise the entered code is submitted.
        if (item?.name.isNullOrEmpty() || !item?.errorMessage.isNullOrEmpty()) {
            // The cast relies on the clicked view's tag holding the PromocodeViewHolder. The code
            // sent is the input's current text, not item.name. For example, a name "SALE" with the
            // error "expired" resends whatever is typed.
            val viewHolder = v.tag as PromocodeViewHolder
            val code = viewHolder.binding.codeInput.text.toString()
            // The Boolean that tryEmit returns is ignored, so a value that cannot be buffered is
            // lost.
            promoCodeChannel.tryEmit(code)
        } else {
            removeChannel.tryEmit(Unit)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder as PromocodeViewHolder
        item as Promocode?

        holder.binding.run {
            if (item != null) {
                // INVISIBLE keeps the button's space while the placeholder is shown.
                actionButton.visibility = if (holder.section.actionsHidden) View.INVISIBLE else View.VISIBLE
                buttonPlaceholder.visibility = if (holder.section.actionsHidden) View.VISIBLE else View.GONE
                codeInput.text = item.name

                // An error message takes precedence over the name, so a rejected code keeps the
                // use button.
                if (item.errorMessage?.isNotEmpty() == true) {
                    codeInput.setTextColor(ContextCompat.getColor(root.context, R.color.red_text_color))
                    messageText.text = item.errorMessage
                    actionButton.setText(R.string.button_use_promocode)
                    actionButton.setBackgroundResource(R.drawable.bg_button_main)
                    actionButton.setTextColor(ContextCompat.getColor(root.context, R.color.white_text_color))
                } else {
                    codeInput.setTextColor(ContextCompat.getColor(root.context, R.color.black_text_color))
                    if (item.name?.isNotEmpty() == true) {
                        messageText.setText(R.string.label_promocode_used)
                        actionButton.setText(R.string.button_delete_promocode)
                        actionButton.setBackgroundResource(R.drawable.bg_button_grey)
                        actionButton.setTextColor(ContextCompat.getColor(root.context, R.color.green_text_color))
                    } else {
                        messageText.setText(R.string.label_do_u_have_promocode)
                        actionButton.setText(R.string.button_use_promocode)
                        actionButton.setBackgroundResource(R.drawable.bg_button_main)
                        actionButton.setTextColor(ContextCompat.getColor(root.context, R.color.white_text_color))
                    }
                }
            } else {
                // The null branch doesn't touch the input text or the button and placeholder
                // visibility.
                codeInput.setTextColor(ContextCompat.getColor(root.context, R.color.black_text_color))
                messageText.setText(R.string.label_do_u_have_promocode)
                actionButton.setText(R.string.button_use_promocode)
                actionButton.setBackgroundResource(R.drawable.bg_button_main)
                actionButton.setTextColor(ContextCompat.getColor(root.context, R.color.white_text_color))
            }
        }
    }

    fun getAppliedPromoName(): String? {
        val item = item as Promocode?
        return if (!item?.name.isNullOrEmpty() && item?.errorMessage.isNullOrEmpty()) {
            item?.name
        } else null
    }
}

/*
 * Binds a single checkout client row holding name, phone and document fields, and exposes its
 * input as trimmed strings and focus events. bindViewHolder fills the fields from a ClientItem,
 * applies the current error texts and remembers the bound holder. The getTrimmed methods later
 * read live text through that holder. Focus changes on name and phone are pushed to events as
 * ClientEvent.Select carrying the trimmed value.
 */
package app.checkout3

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

class ClientAdapter : BannerView() {

    /**
     * Last holder passed to bindViewHolder; the getTrimmed methods return an empty string until
     * one is bound.
     */
    private var viewHolder: ClientViewHolder? = null

    var errorName: CharSequence? = null

    var errorDocument: CharSequence? = null

    var enabled = true

    /**
     * The unlimited extra buffer lets tryEmit in the focus listeners succeed without suspending.
     */
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = Channel.UNLIMITED)

    private var position = RecyclerView.NO_POSITION

    @LayoutRes
    override fun getLayoutId(viewType: Int) = R.layout.item_client_in_checkout

    override fun createViewHolder(viewType: Int, view: View): ClientViewHolder {
        return ClientViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val client = item as ClientItem?
        this.viewHolder = holder as ClientViewHolder
        this@ClientAdapter.position = holder.bindingAdapterPosition
        holder.viewBinding.apply {
            nameEdit.setText(client?.name)
            nameEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                events.tryEmit(ClientEvent.Select(hasFocus, name = getTrimmedName()))
            }
            nameLayout.error = errorName
            phoneEdit.setText(client?.phone)
            phoneEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                events.tryEmit(ClientEvent.Select(hasFocus, phone = getTrimmedPhone()))
            }
            phoneLayout.error = null
            // The document text and enabled flag are only applied when the client has a non-empty
            // document.
            if (!client?.document.isNullOrEmpty()) {
                documentEdit.setText(client?.document)
                documentEdit.isEnabled = enabled
            }
            documentLayout.error = errorDocument
        }
    }

    fun getTrimmedPhone(): String {
        // Trimming with it <= ' ' strips spaces and control characters from both ends.
        return viewHolder?.viewBinding?.phoneEdit?.text?.toString()?.trim { it <= ' ' }.orEmpty()
    }

    fun getTrimmedName(): String {
        return viewHolder?.viewBinding?.nameEdit?.text?.toString()?.trim { it <= ' ' }.orEmpty()
    }

    internal fun getTrimmedDocument(): String {
        return viewHolder?.viewBinding?.documentEdit?.text?.toString()?.trim { it <= ' ' }.orEmpty()
    }
}

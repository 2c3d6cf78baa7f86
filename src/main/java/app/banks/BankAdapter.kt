/*
 * Lists banks as rows that show each bank's name and load its logo from a URL, and turns a tap on
 * a row into a link string emitted on bankFlow. Each row's holder tags its root view with itself
 * and registers this adapter as the click listener, which is how onClick gets from a tapped view
 * back to its item and that item's dboLink.
 */
package app.banks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BankAdapter :
    BannerSection(),
    View.OnClickListener {

    private val bankEvents: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)
    val bankFlow: SharedFlow<String> = bankEvents.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_bank
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return BankViewHolder(view, this)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder as BankViewHolder
        item as BankDiffCallback
        holder.viewBinding.bankName.text = item.bank.bankName
        holder.viewBinding.bankLogo.load(item.bank.logoURL)
    }

    override fun onClick(v: View) {
        if (v.tag is BankViewHolder) {
            val index = (v.tag as BankViewHolder).bindingAdapterPosition
            // A holder whose item was just removed reports NO_POSITION, so such a tap emits
            // nothing.
            if (index != RecyclerView.NO_POSITION) {
                val bankDictionary = (getItem(index) as BankDiffCallback).bank
                bankEvents.tryEmit(bankDictionary.dboLink)
            }
        }
    }
}

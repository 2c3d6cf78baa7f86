/*
 * Shows the payment types as radio rows in a single-choice list. setPaymentTypes loads the rows
 * and the ones to check into the base adapter. A tap checks its row through the base adapter, then
 * emits the type on selections. Binding and re-checking only set each row's RadioButton text and
 * checked state.
 */
package app.checkout3

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.section.DiffableItem
import app.section.SelectionMode
import app.section.SingleChoiceAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PaymentType
import kotlinx.coroutines.flow.MutableSharedFlow

/** The payment types offered for the order, [chosen] checked; a tap checks one and sends it on [selections]. */
class PaymentTypesAdapter : SingleChoiceAdapter(SelectionMode.SINGLE_CHOICE) {

    /**
     * One buffer slot lets the click listener's tryEmit succeed without suspending while a
     * collector is busy; a second tap before it catches up is not delivered.
     */
    val selections = MutableSharedFlow<PaymentType?>(extraBufferCapacity = 1)

    fun setPaymentTypes(types: List<PaymentType>, chosen: PaymentType?) {
        // The checked list puts chosen first, then every type flagged isChecked. A null chosen
        // leaves only the flagged ones.
        setItems(types, listOfNotNull(chosen) + types.filter { it.isChecked })
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkout_payment_type

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener {
            // A null item ends the tap here, with nothing checked or sent.
            val type = getItem(holder.bindingAdapterPosition) as PaymentType? ?: return@setOnClickListener
            // The row is checked before the emit, so collectors see the list already updated.
            setItemChecked(type, true)
            selections.tryEmit(type)
        }
        return holder
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DiffableItem<*>?, position: Int, isChecked: Boolean) {
        // The item layout's root view must be a RadioButton, or this cast throws.
        val radio = holder.itemView as RadioButton
        radio.text = (item as PaymentType).name
        radio.isChecked = isChecked
    }

    override fun setItemChecked(holder: RecyclerView.ViewHolder, isChecked: Boolean) {
        (holder.itemView as RadioButton).isChecked = isChecked
    }
}

/*
 * Builds the checkout client row's view holder and wires its input behaviour in init, which runs
 * once per holder, so rebinding does not add watchers again.
 */
package app.checkout3

import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.MultiTextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.PhoneNumberWatcher
import com.cyroren.pz.databinding.ItemClientInCheckoutBinding

class ClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemClientInCheckoutBinding by viewBinding(ItemClientInCheckoutBinding::bind)

    init {
        with(viewBinding) {
            nameEdit.addTextChangedListener(MultiTextWatcher(nameLayout))
            phoneEdit.addTextChangedListener(MultiTextWatcher(phoneLayout))
            documentEdit.addTextChangedListener(MultiTextWatcher(documentLayout))
            phoneEdit.addTextChangedListener(PhoneNumberWatcher())
            // Caps phone input at 18 characters; the focus check below treats exactly 18 as the
            // only valid length.
            phoneEdit.filters = arrayOf(InputFilter.LengthFilter(18))
            phoneEdit.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val text = phoneEdit.text?.toString()
                    if (text.isNullOrEmpty()) {
                        phoneLayout.error = "Введите номер телефона"
                    } else {
                        if (text.length == 18) {
                            phoneLayout.error = null
                        } else {
                            phoneLayout.error = "Некорректный номер телефона"
                        }
                    }
                }
            }
        }
    }
}

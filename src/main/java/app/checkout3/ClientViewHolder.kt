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
            documentEdit.addTextChangedListener(PhoneNumberWatcher())
            // The 18-character limit must match the length check in the focus listener below, or
            // no input could pass it.
            documentEdit.filters = arrayOf(InputFilter.LengthFilter(18))
            // Validation runs only when the field loses focus. Empty input gets the missing-number
            // error, and only exactly 18 characters clears it.
            documentEdit.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val text = documentEdit.text?.toString()
                    if (text.isNullOrEmpty()) {
                        documentLayout.error = "Введите номер телефона"
                    } else {
                        if (text.length == 18) {
                            documentLayout.error = null
                        } else {
                            documentLayout.error = "Некорректный номер телефона"
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds the certificate email row's binding and attaches one MultiTextWatcher, built on the
 * container layout, to its edit text at construction, so rebinding adds no further watchers.
 */
package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemCertificateEmailBinding
import app.ui.MultiTextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding

class CertificateEmailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemCertificateEmailBinding::bind)

    init {
        viewBinding.editText.addTextChangedListener(MultiTextWatcher(viewBinding.layoutContainer))
    }
}

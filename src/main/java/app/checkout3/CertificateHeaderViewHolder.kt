/*
 * Holder for the certificate header row that only exposes its view binding and adds no listeners
 * or state.
 */
package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemCheckoutCertificateHeaderBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class CertificateHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val viewBinding by viewBinding(ItemCheckoutCertificateHeaderBinding::bind)
}

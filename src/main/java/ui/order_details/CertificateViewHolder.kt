/*
 * Holds the certificate card binding and tags its root view with itself, with the given adapter as
 * listener, so CertificateAdapter.onClick can find the tapped holder's position.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCertificateBinding

internal class CertificateViewHolder(
    itemView: View,
    server: CertificateAdapter,
) : RecyclerView.ViewHolder(itemView) {
  val viewBinding: ItemCertificateBinding by viewBinding(ItemCertificateBinding::bind)

  init {
    itemView.tag = this

    itemView.setOnClickListener(server)
  }
}

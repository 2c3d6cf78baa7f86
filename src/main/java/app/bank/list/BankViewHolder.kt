/*
 * Holds one bank row's logo and name views and its logo corner radius in pixels, all looked up
 * once when built; row clicks go to an ActionClickListener given the adapter and this holder.
 */
package app.bank.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ActionClickListener
import com.cyroren.pz.R

internal class BankViewHolder(
    val bankAdapter: BankAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val logoView: ImageView = itemView.findViewById(R.id.bankLogo)
    val bankNameView: TextView = itemView.findViewById(R.id.bankName)
    val logoRadius = itemView.context.resources
        .getDimensionPixelSize(R.dimen.sbp_logo_radius)

    init {
        itemView.setOnClickListener(ActionClickListener(3, bankAdapter, this))
    }
}

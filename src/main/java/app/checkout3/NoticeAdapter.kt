package app.checkout3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/** A notice row on the checkout screen; no row while its text is null. */
class NoticeAdapter : BannerView() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkout_notice

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<TextView>(R.id.notice_text).text = item as CharSequence?
    }
}

package app.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/**
 * A blank row [height] pixels high between two sections. [backgroundColor] is a colour resource
 * that fills the row; 0 leaves it clear, so the list's own background shows.
 */
class SpacerSection(private val height: Int) : BaseSection() {

    var backgroundColor: Int = 0

    override fun getSectionItemCount(): Int = 1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_dummy_empty

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        val view = holder.itemView
        val params = view.layoutParams
        if (params.height != height) {
            params.height = height
            view.layoutParams = params
        }
        if (backgroundColor != 0) {
            view.setBackgroundResource(backgroundColor)
        } else {
            view.background = null
        }
    }
}

package app.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/**
 * A one-row section holding a progress wheel: [showLoading] shows the row, [hideLoading] takes it
 * away. It starts hidden.
 */
class LoadingSection : BaseSection() {

    init {
        setShown(false, false)
    }

    fun showLoading() {
        setShown(true, false)
    }

    fun hideLoading() {
        setShown(false, false)
    }

    override fun getSectionItemCount(): Int = 1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_loading_section

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
    }
}

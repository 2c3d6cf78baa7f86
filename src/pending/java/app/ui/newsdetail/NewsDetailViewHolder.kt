package app.ui.newsdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import app.shared.ViewBindingFactory
import com.cyroren.pz.databinding.ItemNewsDetailBinding

/**
 * Row holder for a news-detail item. Its views are reached through viewBinding.
 */
class NewsDetailViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    val viewBinding: ItemNewsDetailBinding by vj.j_2(ViewBindingFactory(1, 14))

}

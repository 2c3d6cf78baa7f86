/*
 * Row holder for the article detail list; its binding is created from the item view on first
 * access.
 */
package app.articledetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EventCardBinding as ItemNewsDetailBinding

class NewsDetailViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    val viewBinding: ItemNewsDetailBinding by lazy {
        ItemNewsDetailBinding.bind(itemView)
    }

}

/*
 * Holds one RecyclerView row whose views are reached through EventCardBinding, bound from the
 * holder's itemView when viewBinding is first read.
 */
package app.ui.newsdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import app.binding2.EventCardBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class NewsDetailViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    val viewBinding: EventCardBinding by LazyViewBindingProperty { holder: NewsDetailViewHolder -> EventCardBinding.bind(holder.itemView) }

}

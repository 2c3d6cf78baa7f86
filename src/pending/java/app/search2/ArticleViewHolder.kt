package app.search2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemArticleListBinding
import app.inject.provider.ViewBindingProperty

class ArticleViewHolder(view: View, listener: ArticlesSection) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemArticleListBinding by ViewBindingProperty(ItemArticleListBinding::bind)

    init {
        // Reading the delegate creates the binding now, not on the first bind.
        viewBinding
        // The shared click listener reads this tag to find the holder.
        view.tag = this
        view.setOnClickListener(listener)
    }
}

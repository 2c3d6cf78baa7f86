/*
 * Wraps one article row and stores itself in the view tag, so the section's shared click listener
 * can find it.
 */
package app.search2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemArticleListBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ArticleViewHolder(view: View, listener: ArticlesSection) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemArticleListBinding by viewBinding(ItemArticleListBinding::bind)

    init {
        // Reading the delegate here binds the view eagerly.
        viewBinding
        view.tag = this
        view.setOnClickListener(listener)
    }
}

/*
 * Binds one article card in a horizontal row and gives an item decoration its horizontal offsets
 * through getOffsets. ArticlesSectionAdapter sets startSpacing and endSpacing during binding, so
 * offsets read after binding follow the item's position.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemArticleListBinding
import app.decoration.ItemOffsetsProvider

internal class ArticleViewHolder(
    view: View,
    adapter: ArticlesSectionAdapter
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemArticleListBinding by viewBinding(ItemArticleListBinding::bind)

    var startSpacing = R.dimen.base_0
    var endSpacing = R.dimen.base_0

    init {
        viewBinding
        // The tag lets ArticlesSectionAdapter.onClick cast the tapped view back to this holder and
        // read its adapter position.
        view.tag = this
        view.setOnClickListener(adapter)
    }

    override fun getOffsets(): Rect =
        Rect(
            itemView.context.resources.getDimensionPixelSize(startSpacing),
            itemView.context.resources.getDimensionPixelSize(R.dimen.base_0),
            itemView.context.resources.getDimensionPixelSize(endSpacing),
            itemView.context.resources.getDimensionPixelSize(R.dimen.base_0)
        )
}

/*
 * Holds the stories strip, forwards each tile click into the flow passed in from outside, and
 * reports negative horizontal offsets of base_14 on both sides.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home2.ViewBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import app.binding2.StoriesLayoutBinding as ItemStoriesBinding
import app.decoration.ItemOffsetsProvider
import kotlinx.coroutines.flow.MutableSharedFlow

internal class StoriesViewHolder(
    view: View,
    _storyClick: MutableSharedFlow<Any?>
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemStoriesBinding by viewBinding(ViewBinder(1, 10) as (StoriesViewHolder) -> ItemStoriesBinding)

    init {
        // Reading the binding here builds it at construction, so the stories click handler is set
        // before any bind.
        val binding = viewBinding
        // A tile's click sends its story into _storyClick.
        binding.stories.onClick = { _storyClick.tryEmit(it) }
    }

    /**
     * Negative left and right values make the decoration widen the strip by base_14 on each side
     * instead of insetting it.
     */
    override fun getOffsets(): Rect =
        Rect(
            -1 * viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.base_14),
            viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.base_0),
            -1 * viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.base_14),
            viewBinding.root.context.resources.getDimensionPixelSize(R.dimen.base_0)
        )
}

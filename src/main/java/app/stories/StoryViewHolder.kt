/*
 * Holds one story item: it tags its view with itself, forwards clicks to the adapter, and reports
 * item offsets built from dimension resources.
 */
package app.stories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R
import com.cyroren.pz.databinding.StoryItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class StoryViewHolder(view: View, listener: StoriesAdapter) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {
  /**
   * Both paddings hold dimension resource ids, not pixels. getOffsets resolves them to pixels,
   * while the top and bottom offsets always use base_0.
   */
  var startPadding: Int = R.dimen.base_2
  var endPadding: Int = R.dimen.base_2

  val viewBinding: StoryItemBinding by viewBinding(StoryItemBinding::bind)

  init {
    view.tag = this
    view.setOnClickListener(listener)
  }

  override fun getOffsets(): Rect {
    return Rect(
        itemView.resources.getDimensionPixelSize(startPadding),
        itemView.resources.getDimensionPixelSize(R.dimen.base_0),
        itemView.resources.getDimensionPixelSize(endPadding),
        itemView.resources.getDimensionPixelSize(R.dimen.base_0))
  }
}

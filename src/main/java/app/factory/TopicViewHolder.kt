/*
 * One topic cell in the rating list. It sets itself as the row view's tag and sends row clicks to
 * the owning TopicsSection, which reads the holder back from that tag. Its horizontal offsets come
 * from two padding resources that TopicsSection sets per position during binding, and it uses
 * base_0 at the top and bottom.
 */
package app.factory

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemRatingTopicBinding

class TopicViewHolder(
    val rowView: View,
    listener: TopicsSection
) : RecyclerView.ViewHolder(rowView), ItemOffsetsProvider {

    val binding by viewBinding(ItemRatingTopicBinding::bind)

    init {
        rowView.tag = this
        rowView.setOnClickListener(listener)
    }

    var leftPaddingRes = R.dimen.base_10

    var rightPaddingRes = R.dimen.base_10

    override fun getOffsets(): Rect {
        val res = itemView.context.resources
        return Rect(
            res.getDimensionPixelSize(leftPaddingRes),
            res.getDimensionPixelSize(R.dimen.base_0),
            res.getDimensionPixelSize(rightPaddingRes),
            res.getDimensionPixelSize(R.dimen.base_0)
        )
    }
}

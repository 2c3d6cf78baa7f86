/*
 * Shows groups as rows with a name and an optional image. Taps go through the view tag back to
 * this adapter, which emits the tapped group on a shared flow.
 */
package groups

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Group
import kotlinx.coroutines.flow.MutableSharedFlow

class GroupsAdapter : BannerSection(), View.OnClickListener {
    /**
     * The one slot of extra buffer lets tryEmit succeed without suspending. When that slot is
     * full, the click is dropped.
     */
    val selections = MutableSharedFlow<Group>(extraBufferCapacity = 1)

    override fun getLayoutId(type: Int) = R.layout.item_group

    override fun createViewHolder(type: Int, itemView: View): RecyclerView.ViewHolder {
        return GroupViewHolder(itemView, this)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>,
    ) {
        var groupHolder = holder as GroupViewHolder
        var group = item as Group
        var binding = groupHolder.viewBinding
        var nameView = binding.title
        var imageView = binding.image
        nameView.text = group.name
        var imageUrl = group.imageUrl
        // When the image address is null or empty, the image view is hidden, so the row shows only
        // the name.
        if (imageUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.load(group.imageUrl)
            imageView.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        val tag = view.tag
        if (tag !is GroupViewHolder) {
            return
        }
        // A holder that is being removed or is not yet laid out has no position, so the click is
        // ignored.
        val position = tag.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The position is relative to this section, which keeps the lookup correct inside a
        // concatenated adapter.
        val item = getItem(position) as Group
        selections.tryEmit(item)
    }
}

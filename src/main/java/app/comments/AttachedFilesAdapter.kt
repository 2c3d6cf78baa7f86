/*
 * Shows attached files as a section whose rows are either an add slot, for a null file, or a
 * removable image preview. Both kinds of row share one click listener, the adapter itself. It
 * reads the holder from the button's tag and turns the click into an event on one of two shared
 * flows: remove, carrying the file, or add. The screen collects those flows, and the adapter keeps
 * no file state beyond the list it is given.
 */
package app.comments

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.ContextUtils
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AttachedFilesAdapter : BannerSection(), View.OnClickListener {

    private val showAddButton = true
    /**
     * One buffer slot lets tryEmit in the click handler succeed without suspending. If the
     * collector is still busy and one event is already waiting, a new click is dropped, and with
     * no collector the event is lost.
     */
    private val removeEvents = MutableSharedFlow<File>(extraBufferCapacity = 1)
    val removeFlow = removeEvents.asSharedFlow()
    private val addEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val addFlow = addEvents.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_attached_file
    }

    override fun createViewHolder(viewType: Int, itemView: View): RecyclerView.ViewHolder {
        return AttachedFileViewHolder(itemView, this)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        val changed = viewHolder as AttachedFileViewHolder
        val file = (item as AttachedFile).file
        val binding2 = changed.binding
        // A null file marks the add slot: a plus icon tinted with the primary color and a boxed
        // background. The preview is cleared so a recycled holder keeps no earlier image.
        if (file == null) {
            val actionButton = binding2.actionButton
            val imageView = binding2.preview
            val container = binding2.container
            actionButton.setImageResource(R.drawable.ic_plus_white)
            binding2.actionButton.setColorFilter(ContextCompat.getColor(container.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            imageView.background = ContextCompat.getDrawable(container.context, R.drawable.add_file_box)
            imageView.setImageDrawable(null)
            return
        }
        val actionButton2 = binding2.actionButton
        val imageView2 = binding2.preview
        actionButton2.setImageResource(R.drawable.ic_close_white)
        binding2.actionButton.setColorFilter(ContextCompat.getColor(binding2.container.context, R.color.white), PorterDuff.Mode.SRC_IN)
        imageView2.background = null
        // Coil loads the file straight into the preview with 2 dp rounded corners. The memory
        // cache is off, so each bind loads the image again instead of reusing a cached bitmap.
        val imageLoader = imageView2.context.imageLoader
        val newRequest = ImageRequest.Builder(imageView2.context)
            .data(file)
            .target(imageView2)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .transformations(RoundedCornersTransformation(ContextUtils.dpToPx(2).toFloat()))
            .build()
        imageLoader.enqueue(newRequest)
    }

    override fun onClick(view: View) {
        val tag2 = view.tag
        if (tag2 !is AttachedFileViewHolder) return
        val tag = view.tag as AttachedFileViewHolder
        val adapterPosition = tag.bindingAdapterPosition
        // NO_POSITION means the holder is not bound to a position, such as during a removal animation, so
        // the click is dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // A non-null file means the close button of a preview was tapped, and a null one means the
        // add slot was tapped.
        val file = (getItem(adapterPosition) as AttachedFile).file
        if (file != null) {
            this.removeEvents.tryEmit(file)
            return
        }
        this.addEvents.tryEmit(Unit)
    }

    override fun submitList(list: List<*>?, commitCallback: Runnable?) {
        if (list != null && list.isNotEmpty() && !this.showAddButton) {
            val newList: MutableList<Any?> = ArrayList(list)
            newList.add(list.size, AttachedFile(null))
            super.submitList(newList, null)
            return
        }
        super.submitList(list, null)
    }
}

/*
 * Renders item reminders as list rows and turns taps on each row's three buttons into events on
 * three public flows. Each ViewHolder tags its buttons with itself and routes their clicks to the
 * section's single onClick. That handler maps the holder's current adapter position back to its
 * ItemReminder and emits it. bindViewHolder draws the row and dims reminders that are not active.
 */
package app.bookmarks

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.cyroren.pz.R
import app.binding2.CardEditBinding
import com.cyroren.pz.valueobject.ItemReminder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ItemReminderSection : BannerSection(), View.OnClickListener {

    /**
     * With one extra buffer slot, tryEmit from the click handler never suspends. It fails and
     * drops the click only while a collector has not yet taken the previous one, and with no
     * collector the event is simply lost.
     */
    private val editClicks = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)
    val editClickFlow = editClicks.asSharedFlow()

    private val deleteClicks = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)
    val deleteClickFlow = deleteClicks.asSharedFlow()

    private val toggleClicks = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)
    val toggleClickFlow = toggleClicks.asSharedFlow()

    override fun createViewHolder(viewType: Int, inflateView: View) = ViewHolder(inflateView, this)

    @LayoutRes
    override fun getLayoutId(viewType: Int) = R.layout.item_item_reminder

    override fun onClick(v: View) {
        // Only the three buttons tagged in ViewHolder's init carry a ViewHolder tag, so any other
        // view is ignored.
        if (v.tag !is ViewHolder) {
            return
        }
        val viewHolder = v.tag as ViewHolder
        val itemPosition = viewHolder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an adapter position, for example
        // after its item was removed, so there is no item to report.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val data = getItem(itemPosition) as ItemReminder
        // Taps on about go to editClickFlow, taps on editButton to deleteClickFlow and taps on
        // removeButton to toggleClickFlow; any other view emits nothing.
        when (v) {
            viewHolder.viewBinding.about -> editClicks.tryEmit(data)
            viewHolder.viewBinding.editButton -> deleteClicks.tryEmit(data)
            viewHolder.viewBinding.removeButton -> toggleClicks.tryEmit(data)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: DiffableItem<*>?, position: Int, payloads: List<Any?>) {
        val lifecycleOwner = holder as ViewHolder
        val data = item as ItemReminder
        val binding = lifecycleOwner.viewBinding
        binding.image.load(data.imageUrl) {
            placeholder(R.drawable.placeholder_item_reminder)
            error(R.drawable.placeholder_item_reminder)
        }
        binding.name.text = data.name
        binding.brand.text = data.brand
        // brand is hidden when it is null or empty, and about is hidden when the reminder has no
        // itemId.
        binding.brand.isVisible = !data.brand.isNullOrEmpty()
        binding.about.isVisible = data.itemId != null
        // A null isActive counts as inactive: the image drops to 0.2 alpha, the name turns grey
        // and editButton shows the reestablish label instead of the edit label.
        if (data.isActive ?: false) {
            binding.image.alpha = 1f
            binding.name.setTextColor(ContextCompat.getColor(binding.name.context, R.color.black_text_color))
            binding.editButton.text = binding.editButton.context.getString(R.string.button_edit)
        } else {
            binding.image.alpha = 0.2f
            binding.name.setTextColor(ContextCompat.getColor(binding.name.context, R.color.grey_text_color))
            binding.editButton.text = binding.editButton.context.getString(R.string.button_reestablish)
        }
    }

    class ViewHolder(view: View, listener: ItemReminderSection) : RecyclerView.ViewHolder(view) {

        val viewBinding: CardEditBinding by viewBinding(CardEditBinding::bind)

        init {
            viewBinding.about.tag = this
            viewBinding.about.setOnClickListener(listener)
            viewBinding.editButton.tag = this
            viewBinding.editButton.setOnClickListener(listener)
            viewBinding.removeButton.tag = this
            viewBinding.removeButton.setOnClickListener(listener)
        }

    }

}

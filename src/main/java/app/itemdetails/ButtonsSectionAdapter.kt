/*
 * A one-row section of three buttons whose clicks are published as Unit events on three shared
 * flows. The adapter is the click listener for all three buttons. Each button's tag holds its view
 * holder, so a click is dropped once the row has no adapter position. The row binds no data.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ButtonsSectionAdapter : BaseSection(), View.OnClickListener {

    /**
     * The same buffering applies to all three flows. One click can wait for a slow collector;
     * further clicks before it is taken make tryEmit return false and are lost. With no collector,
     * the event is dropped.
     */
    val feedbackClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val feedbackFlow = feedbackClicks.asSharedFlow()

    val reminderClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val reminderFlow = reminderClicks.asSharedFlow()

    val errorClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorFlow = errorClicks.asSharedFlow()

    val rowCount = 1

    override fun getSectionItemCount() = rowCount

    override fun getLayoutId(viewType: Int) = R.layout.item_detail_buttons

    /**
     * The tags let onClick find the holder and check that its row is still in the adapter.
     */
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val holder = ButtonsViewHolder(view)
        val binding = holder.viewBinding
        binding.feedback.tag = holder
        binding.feedback.setOnClickListener(this)

        binding.addToReminder.tag = holder
        binding.addToReminder.setOnClickListener(this)

        binding.errorInDescription.tag = holder
        binding.errorInDescription.setOnClickListener(this)

        return holder
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        // The buttons carry no per-position data
    }

    override fun onClick(v: View) {
        val holder = v.tag as? ButtonsViewHolder ?: return
        // NO_POSITION means the row was removed or is not bound, so the click is ignored.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        // An id outside these three emits nothing.
        when(v.id) {

            R.id.add_to_reminder -> reminderClicks.tryEmit(Unit)

            R.id.error_in_description -> errorClicks.tryEmit(Unit)

            R.id.feedback -> feedbackClicks.tryEmit(Unit)

        }
    }
}

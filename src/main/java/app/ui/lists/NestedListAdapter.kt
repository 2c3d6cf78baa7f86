package app.ui.lists

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import app.ui.dpToPx
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemNestedListBinding
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One row of the home list that scrolls the given adapters sideways, under an optional title.
 * margin is the side padding in dp, as TextHeaderItem's spanCount; clicks on the title's action
 * (shown when hasAction) go to scrollState.
 */
class NestedListAdapter(
    val title: String?,
    val hasAction: Boolean,
    val margin: Int,
    vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>
) : BaseSection() {

    val adapter = ConcatAdapter(*adapters)
    val scrollState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A colour resource filling the row behind the title and list; 0 keeps the layout's own background. */
    var backgroundColor: Int = 0

    init {
        // Shown from the start, like the other list sections; callers hide the ones that wait for data.
        setShown(true, false)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_nested_list

    override fun getSectionItemCount() = 1

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val binding = ItemNestedListBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setPadding(dpToPx(margin), 0, dpToPx(margin), 0)
        binding.recyclerView.adapter = adapter
        binding.header.action.visibility = if (hasAction) View.VISIBLE else View.GONE
        binding.header.action.setOnClickListener { scrollState.tryEmit(Unit) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        val binding = ItemNestedListBinding.bind(holder.itemView)
        binding.header.root.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.header.title.text = title
        if (backgroundColor != 0) {
            holder.itemView.setBackgroundResource(backgroundColor)
        }
    }
}

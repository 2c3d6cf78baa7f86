/*
 * Binds a list of stories to preview cells in a RecyclerView. Each cell gets its background image,
 * an outline that depends on whether the story was viewed, and padding that depends on its place
 * in the list. The adapter is also differ's ListUpdateCallback. A list submitted to differ is
 * diffed off the main thread, and the resulting inserts, removals, moves and changes arrive as the
 * matching notify calls.
 */
package app.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.ui.stories.StoriesView
import com.cyroren.pz.valueobject.Story

/**
 * Horizontal strip of story previews. The list lives in differ, and clicks report the story at
 * the clicked adapter position to storiesView.
 */
class StoriesAdapter(

    private val storiesView: StoriesView,

) : RecyclerView.Adapter<StoryViewHolder>(),
    View.OnClickListener,
    ListUpdateCallback {

    /**
     * Holds the only copy of the list. Binding, counting and clicks all index its currentList,
     * which stays empty until a list is submitted.
     */
    val differ: AsyncListDiffer<Story> = AsyncListDiffer(
        this,
        AsyncDifferConfig.Builder(StoryDiffCallback()).build(),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.story_item, parent, false),
            this,
        )
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val story = differ.currentList[position]

        val binding = holder.viewBinding
        val outlineView = binding.outline

        binding.image.load(story.backgroundUrl) {
            transformations(RoundedCornersTransformation(dpToPx(8).toFloat()))
        }

        // Viewed stories lose the outline and get an inset instead
        if (story.isView) {
            outlineView.setBackgroundResource(R.drawable.story_no_outline)
            // The same params object is changed and assigned back so the new margins take effect.
            // For a viewed story, 4 dp on every side shrinks the outline inside its cell.
            val params = outlineView.layoutParams as ConstraintLayout.LayoutParams
            val margin = dpToPx(4)
            params.setMargins(margin, margin, margin, margin)
            outlineView.layoutParams = params
        } else {
            outlineView.setBackgroundResource(R.drawable.story_outline)
            val params = outlineView.layoutParams as ConstraintLayout.LayoutParams
            val margin = dpToPx(0)
            params.setMargins(margin, margin, margin, margin)
            outlineView.layoutParams = params
        }

        // These are resource ids, not pixels. The first and last items get base_14 and the rest
        // get base_2, so a single story gets base_14 on both sides.
        holder.startPadding = if (position == 0) R.dimen.base_14 else R.dimen.base_2
        holder.endPadding =
            if (position == differ.currentList.size - 1) R.dimen.base_14 else R.dimen.base_2
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * The clicked view's tag must hold its StoryViewHolder. NO_POSITION, as for a holder whose
     * item was just removed, is ignored rather than used to index the list.
     */
    override fun onClick(view: View) {
        val holder = view.tag as StoryViewHolder
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        storiesView.onClick.invoke(differ.currentList[position])
    }

    override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) =
        notifyItemRangeChanged(position, count, payload)
}

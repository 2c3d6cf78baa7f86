package app.search

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CategorySuggestion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A list section of CategorySuggestion rows that shows a name and an optional parent name. It uses
 * the suggestion id as a stable id and emits tapped suggestions on clickFlow. Clicks come from
 * each row's item view, which carries its holder as the tag that onClick reads back.
 */
internal class CategorySuggestionSection : BannerSection(), View.OnClickListener {

    override fun getLayoutId(viewType: Int) = R.layout.item_category_suggest

    override fun createViewHolder(viewType: Int, view: View) =
        CategorySuggestionViewHolder(view, this)

    init {
        // Stable ids let RecyclerView keep and animate rows across updates. They come from
        // getItemId, so suggestion ids must be unique within the section.
        setHasStableIds(true)
        setFlags(false, false)
    }

    /**
     * Each item must be a CategorySuggestion, or the cast throws.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position) as CategorySuggestion).id
    }


    private val clickChannel = MutableSharedFlow<CategorySuggestion>(extraBufferCapacity = 1)
    val clickFlow = clickChannel.asSharedFlow()

    override fun onClick(view: View) {
        with(view.tag) {
            if (this is CategorySuggestionViewHolder) return@with this
            else return
        }.run {
            with(bindingAdapterPosition) {
                // A tap on a row with no current position, such as one being removed, is ignored.
                if (this == RecyclerView.NO_POSITION) return
                else return@with this
            }.run {
                val item = getItem(this) as CategorySuggestion
                // tryEmit returns false and drops the click if a collector is still busy with the
                // buffered one.
                clickChannel.tryEmit(item)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        with(holder as CategorySuggestionViewHolder) {
            item as CategorySuggestion
            with(binding) {
                name.text = item.name
                parentName.apply {
                    text = item.parentName
                    // The parent name is hidden when it is null, empty or only whitespace; for
                    // example, "  " hides it.
                    isVisible = !item.parentName.isNullOrBlank()
                }
            }
        }
    }
}

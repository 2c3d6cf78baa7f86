/*
 * Shows search results and suggestions in a RecyclerView list, choosing a left-to-right or
 * right-to-left row layout for each item by whether its text contains Arabic characters.
 * getItemViewType picks the direction, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills the four shared views through the common ViewHolder base. Taps are
 * forwarded to every registered AdapterItemCallback, split by whether the item is a suggestion or
 * a search result.
 */
package ru.alneria.sdk.directory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.alneria.sdk.R
import ru.alneria.sdk.databinding.DgisSuggestOrSearchItemLtrBinding
import ru.alneria.sdk.databinding.DgisSuggestOrSearchItemRtlBinding

internal class SearchAndSuggestsAdapter :
    ListAdapter<SearchOrSuggestUiItem, SearchAndSuggestsAdapter.ViewHolder>(SearchAndSuggestsDiffUtilCallback()) {
    /**
     * Callbacks are kept in registration order; adding the same callback twice makes it fire twice
     * per tap.
     */
    private val adapterItemCallback = mutableListOf<AdapterItemCallback>()
    fun addAdapterItemCallback(callback: AdapterItemCallback) {
        adapterItemCallback.add(callback)
    }

    /**
     * An item goes RTL if either its title or its subtitle has a character in U+0600..U+06FF. For
     * example, a Latin title with an Arabic address still gives VIEW_TYPE_RTL.
     */
    override fun getItemViewType(position: Int) = when (currentList[position].title.toString()
        .containsArabic || currentList[position].subtitle.toString().containsArabic) {
        true -> ViewType.VIEW_TYPE_RTL.ordinal
        false -> ViewType.VIEW_TYPE_LTR.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.titleTextView.text = item.title
        holder.addressTextView.text = item.subtitle

        val itemDistance = item.distance
        if (itemDistance == null) {
            // hide distanceView for unknown distance
            holder.distanceTextView.visibility = View.GONE
        } else {
            val formattedDistance = holder.distanceTextView.context.resources.getString(R.string.dgis_formatted_km, itemDistance)
            holder.distanceTextView.text = formattedDistance
            // Visibility is set back explicitly because a recycled holder may still be GONE from
            // an earlier item with no distance.
            holder.distanceTextView.visibility = View.VISIBLE
        }

        when (item) {
            is SearchOrSuggestUiItem.SuggestUiItem -> {
                // The listener is replaced on every bind, so a recycled row never reports the item
                // it showed before.
                holder.rootView.setOnClickListener {
                    adapterItemCallback.forEach { callback ->
                        callback.suggestItemTappedCallback(item)
                    }
                }
            }
            is SearchOrSuggestUiItem.SearchUiItem -> {
                holder.rootView.setOnClickListener {
                    adapterItemCallback.forEach { callback ->
                        callback.searchItemTappedCallback(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType values are the ViewType ordinals returned by getItemViewType; any other value
        // throws IllegalStateException.
        return if (viewType == ViewType.VIEW_TYPE_LTR.ordinal) {
            val binding = DgisSuggestOrSearchItemLtrBinding.inflate(inflater, parent, false)
            LtrViewHolder(binding)
        } else if (viewType == ViewType.VIEW_TYPE_RTL.ordinal) {
            val binding = DgisSuggestOrSearchItemRtlBinding.inflate(inflater, parent, false)
            RtlViewHolder(binding)
        } else {
            error("Unknown view type: $viewType")
        }
    }

    /**
     * Both row layouts expose the same four views, so binding code does not depend on text
     * direction.
     */
    internal sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val rootView: View
        abstract val titleTextView: TextView
        abstract val addressTextView: TextView
        abstract val distanceTextView: TextView
    }

    internal class LtrViewHolder(binding: DgisSuggestOrSearchItemLtrBinding) : ViewHolder(binding.root) {
        override val rootView: View = binding.root
        override val titleTextView = binding.itemTitleView
        override val addressTextView = binding.itemAddressView
        override val distanceTextView = binding.itemDistanceView

        /**
         * Setting the direction here fixes the row's layout regardless of the device locale; the
         * cast throws if the binding root is not a ConstraintLayout.
         */
        init {
            (rootView as ConstraintLayout).layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    internal class RtlViewHolder(binding: DgisSuggestOrSearchItemRtlBinding) : ViewHolder(binding.root) {
        override val rootView: View = binding.root
        override val titleTextView = binding.itemTitleView
        override val addressTextView = binding.itemAddressView
        override val distanceTextView = binding.itemDistanceView

        init {
            (rootView as ConstraintLayout).layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Ordinals serve as RecyclerView view types: VIEW_TYPE_RTL is 0 and VIEW_TYPE_LTR is 1.
     */
    internal enum class ViewType {
        VIEW_TYPE_RTL,
        VIEW_TYPE_LTR
    }

    internal class SearchAndSuggestsDiffUtilCallback : DiffUtil.ItemCallback<SearchOrSuggestUiItem>() {
        override fun areContentsTheSame(
            oldItem: SearchOrSuggestUiItem,
            newItem: SearchOrSuggestUiItem
        ): Boolean {
            // Contents always count as equal, so an item that DiffUtil matches as the same item is
            // not rebound.
            return true
        }

        override fun areItemsTheSame(
            oldItem: SearchOrSuggestUiItem,
            newItem: SearchOrSuggestUiItem
        ): Boolean = oldItem == newItem
    }
}

// True if the string has at least one character from the Arabic Unicode block
private val String.containsArabic: Boolean
    get() = this.asSequence().filter { it in '\u0600'..'\u06FF' }.toList().isNotEmpty()

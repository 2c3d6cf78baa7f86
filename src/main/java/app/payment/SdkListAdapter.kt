/*
 * The SPay SDK's list-adapter base: a RecyclerView ListAdapter over the SDK's rows, whose holders
 * bind themselves (BindingViewHolder.bind), with the row-action block its adapters hand on to their
 * holders; and its row diff.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableListAdapter(val block: Function1<*, *>, config: ItemDiffCallback) :
    ListAdapter<Any, RecyclerView.ViewHolder>(config) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(getItem(position))
    }
}

/** The SDK's row diff: its rows are value objects, the same row when equal. */
open class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

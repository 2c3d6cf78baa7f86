package app.section

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * A section showing a list of DiffableItems. A submitted list is diffed off the main thread and
 * its changes pass through the section's notify methods, which respect the shown flag.
 */
abstract class BannerSection : BaseSection() {
    private val differ = AsyncListDiffer(
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                this@BannerSection.onInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                this@BannerSection.onRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                if (isShown()) {
                    notifyItemMoved(fromPosition, toPosition)
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                this@BannerSection.onChanged(position, count, payload)
            }
        },
        AsyncDifferConfig.Builder(ItemCallback).build()
    )

    init {
        // A list section is shown from the start; its empty flag follows the submitted list.
        setShown(true, false)
    }

    val items: List<DiffableItem<*>>
        get() = differ.currentList

    fun getItem(position: Int): DiffableItem<*> = differ.currentList[position]

    open fun submitList(list: List<DiffableItem<*>>?, commitCallback: (() -> Unit)?) {
        differ.submitList(list, commitCallback?.let { Runnable(it) })
    }

    protected abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        bindViewHolder(holder, getItem(position), position, payloads ?: emptyList())
    }

    override fun getSectionItemCount(): Int {
        return differ.currentList.size
    }

    private object ItemCallback : DiffUtil.ItemCallback<DiffableItem<*>>() {
        // Items of different classes are never the same item.
        @Suppress("UNCHECKED_CAST")
        override fun areItemsTheSame(oldItem: DiffableItem<*>, newItem: DiffableItem<*>): Boolean {
            return oldItem.javaClass == newItem.javaClass && (oldItem as DiffableItem<Any?>).areItemsTheSame(newItem)
        }

        @Suppress("UNCHECKED_CAST")
        override fun areContentsTheSame(oldItem: DiffableItem<*>, newItem: DiffableItem<*>): Boolean {
            return (oldItem as DiffableItem<Any?>).areContentsTheSame(newItem)
        }

        @Suppress("UNCHECKED_CAST")
        override fun getChangePayload(oldItem: DiffableItem<*>, newItem: DiffableItem<*>): Any? {
            return (oldItem as DiffableItem<Any?>).getChangePayload(oldItem, newItem)
        }
    }
}

package app.section

import androidx.recyclerview.widget.RecyclerView

/**
 * A section showing one item. It has one row while an item is set (or always, when
 * allowsNullItem is true) and none otherwise.
 */
abstract class BannerView : BaseSection() {
    private var currentItem: Any? = null

    init {
        // A one-item section is shown from the start; its row follows the item.
        setShown(true, false)
    }

    val item: Any?
        get() = currentItem

    /**
     * Replaces the item. Gaining or losing the row is notified as an insert or removal, and an
     * item that stays as a change.
     */
    fun setItem(item: Any?) {
        val hadRow = getSectionItemCount() == 1
        currentItem = item
        val hasRow = getSectionItemCount() == 1
        if (hadRow && hasRow) {
            notifyRangeChanged(0, 1, null)
        } else if (hadRow) {
            notifyRangeRemoved(0, 1)
        } else if (hasRow) {
            notifyRangeInserted(0, 1)
        }
    }

    /**
     * A section that binds a null item as a row of its own returns true.
     */
    protected open fun allowsNullItem(): Boolean = false

    protected abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        bindViewHolder(holder, currentItem)
    }

    override fun getSectionItemCount(): Int {
        return if (currentItem != null || allowsNullItem()) 1 else 0
    }
}

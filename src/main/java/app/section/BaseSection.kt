/*
 * Base adapter for one section of a ConcatAdapter list. Subclasses supply the layout, holder
 * creation, binding and item count, and this class inflates rows and hides or shows the whole
 * section. A hidden section reports zero items, so setShown and the notifyRange helpers keep
 * RecyclerView notifications in step with that count. The shown and empty flags are
 * SectionPropertyObserver delegates, which call onShownChanged and onVisibilityChanged on each
 * assignment.
 */
package app.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty

abstract class BaseSection : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Both flags start false, so a new section is hidden and not marked empty; the number selects
     * which flag the observer reports on.
     */
    private val shownProperty = SectionPropertyObserver(this, 0)
    internal val emptyProperty = SectionPropertyObserver(this, 1)
    private var show by shownProperty
    private var empty by emptyProperty

    /**
     * InvokeOnShownChanged -> InvokeOnVisibilityChanged
     */
    var onShownChanged: ((Boolean) -> Unit)? = null
    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    protected abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?)

    protected abstract fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder

    protected abstract fun getLayoutId(viewType: Int): Int

    abstract fun getSectionItemCount(): Int

    /**
     * Zero while hidden, so the rows disappear without the subclass dropping its data.
     */
    override fun getItemCount(): Int {
        return if (isShown()) {
            getSectionItemCount()
        } else {
            0
        }
    }

    /**
     * The layout resource id serves as view type. The position is passed to getLayoutId, and
     * onCreateViewHolder inflates the view type directly.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position)
    }

    /**
     * Counts the rows of sibling adapters ahead of this one in a ConcatAdapter; with siblings of 2
     * and 0 items ahead, the offset is 2. It is zero when detached or not inside a ConcatAdapter.
     */
    val sectionOffset: Int
        get() {
            var offset = 0
            val adapter = recyclerView?.adapter
            if (adapter is ConcatAdapter) {
                val adapters = adapter.adapters
                for (childAdapter in adapters) {
                    if (this === childAdapter) {
                        break
                    }
                    offset += childAdapter.itemCount
                }
            }
            return offset
        }

    fun isShown(): Boolean {
        return show
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder, position, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    open fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        notifyRangeChanged(positionStart, itemCount, payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(viewType, view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    open fun onInserted(positionStart: Int, itemCount: Int) {
        notifyRangeInserted(positionStart, itemCount)
    }

    open fun onRemoved(positionStart: Int, itemCount: Int) {
        notifyRangeRemoved(positionStart, itemCount)
    }

    /**
     * Notifications are skipped while hidden, because the reported count is then zero and
     * RecyclerView would see changes to rows it does not have.
     */
    fun notifyRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (isShown()) {
            notifyItemRangeChanged(positionStart, itemCount, payload)
        }
    }

    fun notifyRangeInserted(positionStart: Int, itemCount: Int) {
        if (isShown()) {
            notifyItemRangeInserted(positionStart, itemCount)
        }
        // Insertions and removals recompute the empty flag, which fires the observer callbacks;
        // changes do not.
        empty = getSectionItemCount() == 0
    }

    fun notifyRangeRemoved(positionStart: Int, itemCount: Int) {
        if (isShown()) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
        empty = getSectionItemCount() == 0
    }

    fun setShown(show: Boolean, needRefreshItems: Boolean) {
        val wasShown = isShown()
        // The flag is set before notifying so getItemCount already matches the new state. The
        // range uses getSectionItemCount because getItemCount reads zero after hiding. Going from
        // hidden to hidden only fires the callbacks.
        this.show = show
        if (wasShown && !show) {
            notifyItemRangeRemoved(0, getSectionItemCount())
        } else if (!wasShown && show) {
            notifyItemRangeInserted(0, getSectionItemCount())
        } else if (needRefreshItems && show) {
            notifyItemRangeChanged(0, getSectionItemCount(), null)
        }
    }

    companion object {
        /**
         * SectionPropertyObserver reads the empty flag through index 1, so this order must stay.
         */
        internal val sectionProperties = arrayOf<KProperty<*>>(
            BaseSection::show,
            BaseSection::empty
        )
    }
}

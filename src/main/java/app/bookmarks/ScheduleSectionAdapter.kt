/*
 * Lists schedule groups, each row showing its title over a nested list. Binding a row builds a new
 * ScheduleItemSection inside a ConcatAdapter and gives it the group's list. It also passes the
 * section this adapter's clickEvents, so item clicks from every nested list arrive on one flow.
 */
package app.bookmarks

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.section.SectionUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Reminder
import com.cyroren.pz.valueobject.ScheduleSection
import kotlinx.coroutines.flow.MutableSharedFlow

class ScheduleSectionAdapter :
    BannerSection() {

    /**
     * Shared with every nested section built in bindViewHolder.
     */
    val clickEvents = MutableSharedFlow<Reminder>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int) =
        R.layout.item_schedule

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        ScheduleItemViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, pos: Int, payloads: List<Any>) {
        val viewHolder = holder as ScheduleItemViewHolder
        val section = item as ScheduleSection
        val onClick = clickEvents

        viewHolder.binding.titleView.text = section.title

        // A fresh section, adapter, layout manager and animator are set on every bind, so nothing
        // from the row's previous group is reused.
        val itemSection: BannerSection = ScheduleItemSection(onClick)
        val adapter = ConcatAdapter()
        SectionUtils.addSections(adapter, itemSection)

        viewHolder.binding.recyclerView.layoutManager = LinearLayoutManager(viewHolder.binding.recyclerView.context)
        viewHolder.binding.recyclerView.itemAnimator = DefaultItemAnimator()
        viewHolder.binding.recyclerView.adapter = adapter

        itemSection.submitList(section.list, null)
    }
}

/*
 * Appends the given adapters to the ConcatAdapter in argument order, which is the order in which
 * their rows appear.
 */
package app.section

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

object SectionUtils {
    fun addSections(adapter: ConcatAdapter, vararg sections: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        for (section in sections) {
            adapter.addAdapter(section)
        }
    }
}

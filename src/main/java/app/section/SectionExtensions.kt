package app.section

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Appends the adapters in argument order, which is their order on screen.
 */
fun ConcatAdapter.addSections(vararg sections: RecyclerView.Adapter<out RecyclerView.ViewHolder>) =
    SectionUtils.addSections(this, *sections)

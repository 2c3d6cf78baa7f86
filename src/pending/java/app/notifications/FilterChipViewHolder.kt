package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextPairBinding2
import app.home2.ViewBinder
import app.inject.provider.Lazy

class FilterChipViewHolder(private val root: View,
                           listener: FilterChipAdapter) : RecyclerView.ViewHolder(root) {
    val viewBinding: TextPairBinding2 by Lazy(ViewBinder(1, 17))

    init {
        // The adapter shares one click listener across all rows and finds the clicked holder
        // through this tag.
        root.tag = this
        root.setOnClickListener(listener)
    }
}

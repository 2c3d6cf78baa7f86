package pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** A paged list screen; ResumableTask case 11 scrolls its list to a position. */
class PagerFragment : Fragment() {
    lateinit var layoutManager: RecyclerView.LayoutManager
}

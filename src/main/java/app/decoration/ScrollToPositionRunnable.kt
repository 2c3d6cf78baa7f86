/*
 * Holds off centring a RecyclerView on one position until the runnable runs, for example after it
 * is posted to a view.
 */
package app.decoration

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        ScrollUtils.scrollToCenter(recyclerView, position)
    }
}

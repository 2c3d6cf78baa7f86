/*
 * Hides the screen's floating action button while the list scrolls down and shows it again when
 * the list scrolls back up.
 */
package app.about

import androidx.recyclerview.widget.RecyclerView
import app.binding2.MapSearchBinding

class FabScrollListener(
    private val binding: MapSearchBinding,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(binding) {
            when {
                // The isShown checks skip repeated hide or show calls on every scroll frame, and a
                // dy of zero changes nothing.
                dy > 0 && fab.isShown -> fab.hide()
                dy < 0 && fab.isShown.not() -> fab.show()
            }
        }
    }

}

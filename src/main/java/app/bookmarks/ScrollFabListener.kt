/*
 * Hides the floating action button while the list scrolls down and shows it on scroll up. The
 * isShown checks mean hide and show are called only when the visibility actually changes.
 */
package app.bookmarks

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentItemsReminderBinding

class ScrollFabListener(private val binding: FragmentItemsReminderBinding) : RecyclerView.OnScrollListener() {
  public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    if (dy > 0 && binding.fab.isShown()) {
      binding.fab.hide()
    } else if (dy < 0 && !binding.fab.isShown()) {
      binding.fab.show()
    }
  }
}

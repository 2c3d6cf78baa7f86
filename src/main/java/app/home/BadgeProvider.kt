/*
 * Returns either the fragment's view model factory or a newly built badge, so each non-zero-mode
 * call creates a separate BadgeDrawable.
 */
package app.home

import androidx.core.content.ContextCompat
import app.ui.dpToPx
import com.cyroren.pz.R
import com.google.android.material.badge.BadgeDrawable

// Lazy value providers for MenuFragment: the view model factory (mode 0) or the notification badge.
class BadgeProvider(
    private val fragment: MenuFragment,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.viewModelFactory
            else -> {
                // requireContext makes a badge request throw if the fragment is not attached.
                val drawable = BadgeDrawable.create(fragment.requireContext())
                drawable.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.badge_notification))
                drawable.setBadgeGravity(BadgeDrawable.TOP_END)
                // The offsets are given in dp (12 vertical, 15 horizontal) and converted to pixels
                // for the screen density.
                drawable.setVerticalOffset(12.dpToPx())
                drawable.setHorizontalOffset(15.dpToPx())
                // The badge starts hidden and appears only when a caller makes it visible.
                drawable.setVisible(false)
                drawable
            }
        }
    }
}

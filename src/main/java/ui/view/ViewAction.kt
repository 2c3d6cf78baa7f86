package ui.view

import android.view.View

// Mode 0 redraws the view; any other mode clears its click listener.
public class ViewAction(
    private val view: View,
    private val mode: Int,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Only mode 0 invalidates; every other value, including negatives, clears the listener.
        when (mode) {
            0 -> view.invalidate()
            else -> view.setOnClickListener(null)
        }
    }
}

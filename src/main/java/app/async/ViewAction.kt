package app.async

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Deferred action on a view: 0 hides the soft keyboard, any other value removes the click listener.
 */
class ViewAction(
    val view: View,
    val action: Int
) : () -> Any {

    /**
     * The return type is Any because action 0 returns the Boolean from hideSoftInputFromWindow and
     * the other branches return Unit.
     */
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                return imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Action 1 and every other value behave the same.
            1 -> {
                view.setOnClickListener(null)
                return Unit
            }
            else -> {
                view.setOnClickListener(null)
                return Unit
            }
        }
    }
}

/*
 * Wraps a NavigationActivity step as a one-argument function picked by kind: 0 shows its argument
 * through onSectionSelected, throwing ClassCastException if it is not an AddCardFragment; other
 * kinds ignore the argument and bind AppBarBinding to the root view.
 */
package app.main

import app.addcard.AddCardFragment
import app.binding2.AppBarBinding
import com.cyroren.pz.ui.navigation.NavigationActivity

class NavigationFragmentCallback(private val activity: NavigationActivity, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) : Any? {
        when (kind) {
            0 -> {
                val fragment = p1 as AddCardFragment
                activity.onSectionSelected(fragment)
                return Unit
            }
            else -> {
                val binding = AppBarBinding.bind(activity.viewBinding.root)
                return binding
            }
        }
    }
}

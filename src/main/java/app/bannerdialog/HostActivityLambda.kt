/*
 * Returns, by case index, the host activity's view-model factory for 0. Any other index adds a new
 * CartFragment to the activity's fragment manager and returns Unit.
 */
package app.bannerdialog

import app.camera.CartFragment
import app.ui.UiUtils
import com.cyroren.pz.ui.banner_items_dialog.HostActivity

class HostActivityLambda(private val activity: HostActivity, private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> activity.viewModelFactory
        else -> {
            val fragment = CartFragment()
            UiUtils.addFragment(
                activity.supportFragmentManager,
                fragment
            )
            Unit
        }
    }
}

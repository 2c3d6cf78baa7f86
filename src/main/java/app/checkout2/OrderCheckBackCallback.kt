/*
 * Acts on the order check screen by index: 0 binds the app bar to the root layout and returns that
 * binding, and any other index handles back.
 */
package app.checkout2

import app.binding2.AppBarBinding
import com.cyroren.pz.ui.order_check.OrderCheckActivity

class OrderCheckBackCallback(
    private val activity: OrderCheckActivity,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                AppBarBinding.bind(activity.viewBinding.rootLayout)
            }

            else -> {
                // With one back stack entry left, the whole screen finishes instead of popping
                // that entry.
                if (activity.supportFragmentManager.backStackEntryCount == 1) {
                    activity.finish()
                } else {
                    activity.supportFragmentManager.popBackStack()
                }
                Unit
            }
        }
    }

}

/*
 * Each invoke returns the activity's viewModelStore when selector is 0, and its
 * defaultViewModelCreationExtras for any other selector.
 */
package app.bannerdialog

import com.cyroren.pz.ui.banner_items_dialog.HostActivity

class ViewModelStoreLambda(private val activity: HostActivity, private val selector: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (selector) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

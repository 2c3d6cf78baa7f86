package callbacks

import android.content.Intent
import app.ui.UiUtils
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import groups.GroupsFragment

/**
 * The error-dialog dismiss action handed to UiUtils.showErrorDialogWithCallback; [kind] selects the
 * screen it acts on (app.checkout.ResourceCollector case 8 builds kind 17 for the groups screen).
 */
class Action(private val target: Any?, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Kind 17: an API error whose action is "change_city" opens the city picker and finishes
        // the host, as the other catalog lists do; any other error only closes the dialog.
        val fragment = target as GroupsFragment
        if (UiUtils.parseApiError(error)?.action == "change_city") {
            fragment.startActivity(Intent(fragment.requireActivity(), LocationCityActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            fragment.requireActivity().finish()
        }
    }
}

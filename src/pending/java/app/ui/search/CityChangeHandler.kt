/*
 * Selector 0 handles an action string, opening the city-location screen only for "change_city".
 * Any other selector binds the sort layout from the fragment's view binding and returns that
 * binding.
 */
package app.ui.search

import android.content.Intent
import app.binding2.FilterSortBinding
import com.cyroren.pz.ui.city_guess.LocationCityActivity

class CityChangeHandler(
    private val selector: Int,
    private val fragment: SearchResultFragment
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val action = p1 as String?
            if (action == "change_city") {
                fragment.startActivity(
                    Intent(fragment.requireActivity(), LocationCityActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                // Finishing right after the launch leaves the city screen in place of this one.
                fragment.requireActivity().finish()
            }
            Unit
        }
        else -> FilterSortBinding.bind(fragment.getViewBinding4().sortLayout.rootLayout)
    }
}

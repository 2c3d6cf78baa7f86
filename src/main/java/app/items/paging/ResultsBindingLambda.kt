/*
 * Index 0 binds the filter-search layout to the fragment's root view and returns that binding. Any
 * other index reads the value as a String event, and change_city opens LocationCityActivity with
 * CLEAR_TOP and then finishes the current activity. Other events return Unit.
 */
package app.items.paging

import android.content.Intent
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.ui.city_guess.LocationCityActivity

class ResultsBindingLambda(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                return FilterSearchLayoutBinding.bind(fragment.viewBinding.root)
            }
            else -> {
                val event = value as String
                if (event == "change_city") {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), LocationCityActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    fragment.requireActivity().finish()
                }
                return Unit
            }
        }
    }
}

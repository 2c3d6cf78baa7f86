/*
 * Reacts to a passed value. The exact string change_city starts LocationCityActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the host activity; any other value or type does nothing.
 * The when has only an else branch, so kind has no effect, and Unit is always returned.
 */
package app.items.viewmodel

import android.content.Intent
import com.cyroren.pz.ui.city_guess.LocationCityActivity

class CityFilterLambda(private val fragment: ItemsFragment, private val kind: Int) :
    Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {

            else -> {
                var changedCity = p1
                if (changedCity is String) {
                    if (changedCity == "change_city"){
                        fragment.startActivity(Intent(fragment.requireActivity(), LocationCityActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        // Finishing after the start leaves LocationCityActivity as the visible
                        // screen in place of the host.
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Acts as a one-argument callback for the scan fragment, with the index picking the behaviour:
 * index 0 takes a string result, and every other index ignores the argument and binds the scanner
 * layout.
 */
package app.cart.actions

import android.content.Intent
import app.binding2.BarcodeScannerBinding
import com.cyroren.pz.ui.city_guess.LocationCityActivity

class CityChangeHandler(private val fragment: ScanFragment, private val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // This is the action for handling city changes.
                val result = p1 as String
                fragment.binding.scanController.pause()
                // The scanner is paused for any result, and it stays paused unless this value
                // leads away from the screen.
                if (result == "change_city") {
                    val intent = Intent(fragment.requireActivity(), LocationCityActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(intent)
                    // Finishing the current activity after starting the city screen means the scan
                    // flow does not remain behind it.
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            else -> {
                // Binds the scanner layout to the fragment's root view.
                return BarcodeScannerBinding.bind(fragment.binding.rootView)
            }
        }
    }
}

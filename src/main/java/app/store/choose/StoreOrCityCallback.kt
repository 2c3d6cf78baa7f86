/*
 * Acts on a clicked item according to its click type. For STORE in args_mode 2, it returns the
 * store's id and name as RESULT_OK to the StoreChooseActivity listener and finishes that activity.
 * Any other mode does nothing. For CITY, it starts LocationCityActivity with CLEAR_TOP and
 * finishes the current activity.
 */
package app.store.choose

import android.app.Activity
import android.content.Intent
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.valueobject.Store

internal class StoreOrCityCallback(
    private val screen: StoresFragment,
    private val clickType: StoreClickType,
) : Function1<Any, Unit> {
    enum class StoreClickType { STORE, CITY }

    override fun invoke(item: Any) {
        when (clickType) {
            StoreClickType.STORE -> {
                val store = item as Store
                // getInt returns 0 when "args_mode" is absent, so such screens take no action.
                when (screen.requireArguments().getInt("args_mode")) {
                    // In mode 2 the chosen store is handed back to the calling activity.
                    2 -> {
                        val listener = screen.listener
                        if (listener != null) {
                            // The listener must be a StoreChooseActivity, or this cast throws.
                            val activity: Activity = listener as StoreChooseActivity
                            val intent = Intent()
                            intent.putExtra("id", store.id)
                            intent.putExtra("name", store.name)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }

            StoreClickType.CITY -> {
                // The item must be a String, or the cast throws.
                val city = item as String
                screen.startActivity(
                    Intent(screen.requireActivity(), LocationCityActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                // The current activity is finished after the start, so going back does not return
                // to this screen.
                screen.requireActivity().finish()
            }
        }
    }
}

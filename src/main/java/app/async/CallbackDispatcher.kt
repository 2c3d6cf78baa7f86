package app.async

import androidx.fragment.app.Fragment
import com.cyroren.pz.databinding.FilterSearchLayoutBinding

/**
 * R8's merged one-argument callbacks, by kind (typed by the caller's expected function type):
 * 24 = OffersSpecialsFragment's filter bar binding, FilterSearchLayoutBinding over the screen's view
 * (offers_specials_fragment includes filter_search_layout without an id under its LinearLayout root);
 * 23 = NotificationsProvider's notifications-section shown callback, whose caller shows nothing
 * beyond its (Boolean) -> Unit type, so the flag is taken and nothing more is done.
 */
class CallbackDispatcher<T, R>(private val target: Any, private val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R =
        when (kind) {
            23 -> Unit as R
            24 -> FilterSearchLayoutBinding.bind((target as Fragment).requireView()) as R
            else -> throw IllegalArgumentException("kind $kind")
        }
}

/*
 * Acts as a no-argument function whose result is chosen by the integer type: it casts target to
 * the class that branch expects and returns a view-model factory, a created view model, a
 * SharedPreferences, a held value, or target itself. OrderProgressDialog passes it to lazy with
 * type 0. A target of the wrong class throws ClassCastException.
 */
package app.ui.orderprogress

import android.content.Context
import app.bonus.BonusProgramFragment
import app.payment.ValueHolder
import app.factory.RateOrderFragment
import app.inject.provider.AnalyticsBridge
import app.core.LazyValue
import app.rate.AppRateDialog
import app.rating.WebFragment
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.promo.PromoActivity

/**
 * Supplier whose result is selected by [type] and computed from [target].
 */
class FactorySupplier(
    val target: Any?,
    val type: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (type) {
            0 -> OrderProgressDialog.getProgressItems(target as OrderProgressDialog)

            1 -> (target as WebFragment).viewModelFactory

            2 -> (target as BonusProgramFragment).viewModelFactory

            3 -> {
                val rateOrderFragment = target as RateOrderFragment
                // Creates the view model right away from the fragment and its arguments, rather
                // than returning the factory.
                rateOrderFragment.viewModelFactory.create(
                    rateOrderFragment,
                    rateOrderFragment.arguments
                )
            }

            4 -> ((target as LazyValue).value as Context)
                .getSharedPreferences("clickstream_prefs_disk_size", Context.MODE_PRIVATE)

            5 -> ((target as AnalyticsBridge).arg1 as Context)
                .getSharedPreferences("clickstream_prefs_is_first_launch", Context.MODE_PRIVATE)

            6 -> (target as LocationCityActivity).viewModelFactory

            7 -> target

            8 -> (target as PromoActivity).viewModelFactory

            9 -> (target as AppRateDialog).viewModelFactory


            // Type 10 and any value outside 0 to 11 reach else and throw
            // NoWhenBranchMatchedException.
            11 -> (target as ValueHolder).value

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

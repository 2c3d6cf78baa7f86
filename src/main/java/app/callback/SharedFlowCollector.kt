package app.callback

import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import app.order.cart.CheckOrderInStoreFragment
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.valueobject.OrderItemStore
import kotlinx.coroutines.launch

/**
 * The retry of an error dialog (Throwable.showError's onRetry) for app.ui.cart.StateCollector:
 * [kind] 13 asks the check-order-in-store analogues again from the screen's arguments, as its
 * onViewCreated does; 24 loads the promo of the promo screen's extra again, as its onCreate does.
 */
class SharedFlowCollector(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            13 -> {
                val fragment = target as CheckOrderInStoreFragment
                val arguments = fragment.requireArguments()
                fragment.viewModel.requestAnalogues(
                    arguments.getLong("args_store_id"),
                    arguments.getString("ARGS_PROMOCODE"),
                    BundleCompat.getParcelableArrayList(arguments, "args_items", OrderItemStore::class.java) ?: emptyList()
                )
            }
            else -> {
                val activity = target as PromoActivity
                val promoId = activity.intent.getStringExtra("EXTRA_ID").orEmpty()
                activity.viewModel.viewModelScope.launch { activity.viewModel.load(promoId) }
            }
        }
    }
}

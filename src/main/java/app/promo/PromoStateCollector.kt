package app.promo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.cart.StateCollector
import com.cyroren.pz.ui.promo.PromoActivity
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner is at least STARTED.
internal suspend fun collectPromoState(flow: Flow<Any>, lifecycleOwner: PromoActivity, activity: PromoActivity) {
    // flowWithLifecycle stops collecting when the owner drops below STARTED and starts collecting
    // again when it returns.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(StateCollector(activity, 8))
}

package app.promo

import com.cyroren.pz.ui.promo.PromoActivity
import kotlin.jvm.internal.Lambda

// kind 0 supplies the view model store, any other kind the default creation extras.
class ActivityStoreProvider(private val activity: PromoActivity, private val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 returns the creation extras, so no kind value throws here.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

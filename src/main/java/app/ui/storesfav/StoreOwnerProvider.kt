/*
 * Returns ViewModel owner data from StoresFavHelpActivity when invoked: index 0 yields its
 * viewModelStore, any other index its defaultViewModelCreationExtras.
 */
package app.ui.storesfav

import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import kotlin.jvm.internal.Lambda

class StoreOwnerProvider(
    private val activity: StoresFavHelpActivity,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

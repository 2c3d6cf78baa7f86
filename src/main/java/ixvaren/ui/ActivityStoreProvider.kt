/*
 * Returns the address suggestions activity's view model store for kind 0 and its default creation
 * extras for any other kind, for building that activity's view models.
 */
package ixvaren.ui

import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity

class ActivityStoreProvider(
    private val kind: Int,
    private val activity: AddressSuggestsActivity
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

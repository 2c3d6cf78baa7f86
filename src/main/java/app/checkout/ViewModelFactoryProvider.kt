/*
 * Supplies a value for DeliveryAddressesFragment on request. Kind 0 returns its viewModelFactory,
 * and any other kind returns the bottom sheet's behavior.
 */
package app.checkout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class ViewModelFactoryProvider(
    private val fragment: DeliveryAddressesFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.viewModelFactory
            }
            else -> {
                // Throws if the bottom sheet view's layout params carry no BottomSheetBehavior.
                BottomSheetBehavior.from(
                    fragment.viewBinding.bottomSheet
                )
            }
        }
}

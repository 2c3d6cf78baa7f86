/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * detached.
 */
package app.checkout3

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: CheckoutFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

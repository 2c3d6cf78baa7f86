/*
 * Returns the hosting activity's default view-model factory; throws if the fragment is detached.
 */
package app.chat2

public class ViewModelFactoryProvider(val fragment: ConfirmCodeFragment) : () -> Any? {
  override operator fun invoke(): Any? {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}

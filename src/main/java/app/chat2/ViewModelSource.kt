/*
 * Supplies activity-scoped view-model inputs by index: 0 the store, 1 the creation extras,
 * otherwise the fragment itself.
 */
package app.chat2

public class ViewModelSource(val fragment: ConfirmCodeFragment, val index: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    if (index == 0) {
      return fragment.requireActivity().viewModelStore
    }
    if (index == 1) {
      return fragment.requireActivity().defaultViewModelCreationExtras
    }
    return fragment
  }
}

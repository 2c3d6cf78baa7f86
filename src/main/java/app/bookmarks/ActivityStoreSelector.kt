/*
 * Returns the host activity's ViewModelStore for id 0 and its default creation extras for any
 * other id, feeding createViewModelLazy.
 */
package app.bookmarks

public class ActivityStoreSelector(
  private val activity: ItemsReminderFragment,
  private val id: Int
) : () -> Any {
  public override fun invoke(): Any {
    when (id) {
      0 -> {
        return activity.requireActivity().viewModelStore
      }
      else -> {
        return activity.requireActivity().defaultViewModelCreationExtras
      }
    }
  }
}

/*
 * On each call returns the activity's ViewModelStore for type 0 or 2, and its default creation
 * extras otherwise.
 */
package app.async

import io.jaldafen.android.presentation.container.SdkContainerActivity

internal class ActivityViewModelGetter(
    val activity: SdkContainerActivity,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0, 2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

/*
 * A no-argument function that returns the activity's view model store when type is 0, and its
 * default creation extras for any other type.
 */
package app.stories

import com.cyroren.pz.ui.stories.StoriesActivity
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val activity: StoriesActivity, private val type: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
  }
}

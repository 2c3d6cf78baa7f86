/*
 * A no-argument function that returns the activity's view model provider when type is 0, and
 * otherwise the adapter that StoriesActivity.createAdapter returns for the activity.
 */
package app.stories

import com.cyroren.pz.ui.stories.StoriesActivity

class ViewModelFactoryProvider(private val activity: StoriesActivity, private val type: Int) : Function0<Any> {
  override fun invoke(): Any {
      return when (type) {
          0 -> activity.viewModelProvider
          else -> StoriesActivity.createAdapter(activity)
      }
  }
}

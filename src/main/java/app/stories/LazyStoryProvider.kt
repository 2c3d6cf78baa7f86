/*
 * Returns one of three values for a StoryFragment, chosen by vendorKey: 0 gives its view-model
 * factory, 1 builds a swipe gesture detector on its activity, and any other key reads its Story
 * argument.
 */
package app.stories

import androidx.core.view.GestureDetectorCompat
import app.stories.StoryFragment.Companion.ARGS_STORY
import com.cyroren.pz.valueobject.Story

class LazyStoryProvider(
    private val fragment: StoryFragment,
    private val vendorKey: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (vendorKey) {
            0 -> fragment.viewModelProvider
            1 -> GestureDetectorCompat(
                fragment.requireActivity(),
                SwipeGestureListener(fragment, 0)
            )

            else -> fragment.arguments?.getParcelable<Story>(ARGS_STORY)
        }
    }
}

package app.handlers

import android.content.Intent
import app.home2.HomeFragment
import com.cyroren.pz.ui.stories.StoriesActivity
import com.cyroren.pz.valueobject.Story
import kotlin.coroutines.Continuation

/**
 * Click actions of the home screen's stories strip, run on each click. Kind 14 opens the stories
 * viewer over the stories the strip shows (an empty list when it shows none), from the story tapped;
 * the viewer's result, a screen a story's button opens, comes back to the screen's first result
 * launcher.
 */
class CategoryClickAction(
    private val fragment: HomeFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                val stories = (fragment.categoriesAdapter.item as List<*>?)?.filterIsInstance<Story>() ?: emptyList()
                fragment.firstResultLauncher.launch(Intent(fragment.requireContext(), StoriesActivity::class.java).apply {
                    putParcelableArrayListExtra("EXTRA_STORIES", ArrayList(stories))
                    putExtra("EXTRA_START_FROM", stories.indexOf(value))
                })
            }
            else -> throw IllegalStateException("CategoryClickAction: no branch for kind $kind")
        }
    }
}

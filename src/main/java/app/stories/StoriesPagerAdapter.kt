/*
 * Gives ViewPager2 one StoryFragment per story in a fixed list. Each story is passed as the
 * fragment's ARGS_STORY argument, so the fragment can be recreated from its arguments.
 */
package app.stories

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stories.StoryFragment.Companion.ARGS_STORY
import com.cyroren.pz.ui.stories.StoriesActivity
import com.cyroren.pz.valueobject.Story

class StoriesPagerAdapter(
    activity: StoriesActivity,
    private val stories: List<Story>,

    ) : FragmentStateAdapter(activity) {

    override fun getItemCount() = stories.size

    override fun createFragment(position: Int): Fragment {
        val story = stories[position]
        return StoryFragment().apply {
            arguments = bundleOf(ARGS_STORY to story)
        }
    }
}

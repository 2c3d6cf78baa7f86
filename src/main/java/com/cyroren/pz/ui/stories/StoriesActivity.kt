/*
 * Pages through the stories passed in the launching intent, animating page changes with a cube
 * transformer. It opens at the index in "EXTRA_START_FROM", or 0 when that extra is absent. The
 * adapter is built lazily from the "EXTRA_STORIES" parcelable list, and a missing list gives an
 * empty pager. The state flow is collected without using its values, and any value emitted on the
 * effect flow finishes the activity.
 */
package com.cyroren.pz.ui.stories

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ActivityStoriesBinding
import com.cyroren.pz.valueobject.Story
import kotlinx.coroutines.launch
import app.ui.shell.BaseActivity2
import app.stories.CubePageTransformer
import app.stories.StoriesPagerAdapter
import app.stories.StoryViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class StoriesActivity : BaseActivity2() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewBinding: ActivityStoriesBinding by viewBinding(ActivityStoriesBinding::bind)
    private val viewModel: StoryViewModel by viewModels { viewModelFactory }
    private val storiesAdapter: StoriesPagerAdapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories)

        viewBinding.secondPager.adapter = storiesAdapter
        // This runs after the adapter is attached, so there are pages to move to. Passing false
        // makes the jump to the start page instant rather than animated.
        viewBinding.secondPager.setCurrentItem(intent.getIntExtra("EXTRA_START_FROM", 0), false)
        viewBinding.secondPager.setPageTransformer(CubePageTransformer())

        lifecycleScope.launch {
            viewModel.state.collect { }
        }
        lifecycleScope.launch {
            viewModel.effect.collect { finish() }
        }
    }

    /*
    * Private
    * */
    private fun createAdapter(): StoriesPagerAdapter {
        // The typed getter exists only from API 33
        val stories: List<Story>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("EXTRA_STORIES", Story::class.java)
        } else {
            intent.getParcelableArrayListExtra("EXTRA_STORIES")
        }
        return StoriesPagerAdapter(this, stories.orEmpty())
    }
}

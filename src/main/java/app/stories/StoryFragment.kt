/*
 * Shows one story as a sequence of slides with timed progress bars. onViewCreated reads the story
 * argument and wires the tap area, the optional button, touch handling and a StoryController, then
 * shows the slide at the controller's index. onResume rebuilds the bars, fills those before that
 * index, starts the current one and reports the view. onPause and onDestroyView clear the bars.
 * The controller is only created in onViewCreated, so the callbacks that read it rely on the view
 * having been created first.
 */
package app.stories

import android.os.Bundle
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding2.FragmentStoryBinding
import app.chat.CallbackDispatcher
import app.messages.BackgroundTask
import app.stories.controller.StoryController
import app.ui.shell.BaseFragment
import app.ui4.UiElement
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.stories.StoriesProgressView
import com.cyroren.pz.valueobject.Story
import com.cyroren.pz.valueobject.StorySlide
import io.jaldafen.android.presentation.mvp.web_view.b_2
import kotlinx.coroutines.launch

class StoryFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_story

    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * The store and extras come from the host activity, so every StoryFragment in that activity
     * shares one StoryViewModel. viewModelProvider must be assigned before viewModel is first read
     * in onResume.
     */
    private val viewModel by createViewModelLazy(
        StoryViewModel::class,
        { ViewModelStoreLambda(this, 0).invoke() as ViewModelStore },
        { ViewModelStoreLambda(this, 1).invoke() as CreationExtras },
        { LazyStoryProvider(this, 0).invoke() as ViewModelProvider.Factory },
    )

    private val viewBindingDelegate = viewBinding<StoryFragment, FragmentStoryBinding>(
        FragmentStoryBinding::bind
    )
    val viewBinding: FragmentStoryBinding by viewBindingDelegate

    /**
     * Null when the fragment has no ARGS_STORY argument. In that case no screens or button text
     * are shown, and onResume skips the tracking and background work.
     */
    private val story by lazy {
        LazyStoryProvider(this, 2).invoke() as Story?
    }

    /**
     * Built on first use; because it calls requireActivity, it must not be read while the fragment
     * is detached.
     */
    val gestureDetector by lazy {
        LazyStoryProvider(this, 1).invoke() as GestureDetectorCompat
    }

    lateinit var controller: StoryController

    var storyDuration: Long = 0L

    override fun onDestroyView() {
        val storyProgressView = controller.progress as StoriesProgressView
        storyProgressView.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val storyProgressView = controller.progress as StoriesProgressView
        storyProgressView.clear()
    }

    override fun onResume() {
        super.onResume()
        val storyProgressView = controller.progress as StoriesProgressView

        // Every slide is shown for 10 seconds
        val durations = LongArray(
            controller.screens?.size ?: 0
        ) { 10_000L }

        storyProgressView.setStoriesCountWithDurations(durations)

        val index = controller.index
        val progressViews = storyProgressView.bars

        // Bars of the slides before the current one are shown as complete
        for (idx in 0 until index) {
            val progressBar = progressViews[idx] as StoryProgressView
            val maxProgressView = progressBar.maxProgress
            maxProgressView.setBackgroundResource(R.color.progress_max_active)
            maxProgressView.visibility = View.VISIBLE
            progressBar.progressAnimation?.setAnimationListener(null)
            progressBar.progressAnimation?.cancel()
        }

        (progressViews.getOrNull(index) as? StoryProgressView)?.start()

        story?.let { story ->

            val storyId = story.id

            AnUtils.logFirebaseEvent("экран_Сторис")
            AnUtils.trackEvent(
                UiElement(
                    null,
                    "E_088_СторисПросмотрт_${this.story?.id}",
                    "info",
                    "view",
                )
            )


            // The task runs in the view model's scope, which is tied to the activity, so pausing
            // this fragment does not cancel it.
            viewModel.viewModelScope.launch(block = BackgroundTask(3, storyId, viewModel, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, CallbackDispatcher(this, 20))

        val tapAreaView = viewBinding.tapArea
        val buttonView = viewBinding.button

        tapAreaView.setOnClickListener(StoryClickListener(this, 0))

        // isNullOrEmpty also covers a null story, so the button stays hidden when there is no
        // story.
        if (story?.buttonText.isNullOrEmpty()) {
            buttonView.visibility = View.GONE
        } else {
            buttonView.visibility = View.VISIBLE
            buttonView.text = story?.buttonText
        }

        buttonView.setOnClickListener(StoryClickListener(this, 1))

        controller = StoryController(viewBinding.progressView, this)
        viewBinding.touchArea.setOnTouchListener(b_2(this, 1))

        val screens = story?.screens ?: emptyList()
        controller.screens = screens

        val durations = LongArray(screens.size) { 10_000L }
        (controller.progress as StoriesProgressView).setStoriesCountWithDurations(durations)

        // Returns without loading an image when the slide list has no entry at the controller's
        // index, for example when the story has no screens.
        val screen = screens.getOrNull(controller.index) ?: return
        (controller.host as StoryFragment).showSlide(screen)
    }

    fun showSlide(slide: StorySlide) {
        viewBinding.image.load(slide.imageUrl) {
            crossfade(true)
            crossfade(250)
        }
    }

    companion object {
        const val ARGS_STORY = "ARGS_STORY"
    }
}

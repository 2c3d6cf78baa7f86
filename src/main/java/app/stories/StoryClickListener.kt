package app.stories

import android.view.View
import com.cyroren.pz.ui.stories.StoriesProgressView

/**
 * The story page's click listener, by kind. Kind 0 is the right-half tap area: the current slide's
 * bar is filled and the next slide is shown with its bar running; a tap on the last slide closes
 * the stories screen. Kind 1 is the story's button, which closes the stories screen (a story
 * carries only the button's text), as the downward swipe does.
 */
class StoryClickListener(private val fragment: StoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val controller = fragment.controller
                val screens = controller.screens.orEmpty()
                val bars = (controller.progress as StoriesProgressView).bars
                bars.getOrNull(controller.index)?.setActive(true)
                if (controller.index + 1 < screens.size) {
                    controller.index++
                    bars.getOrNull(controller.index)?.start()
                    fragment.showSlide(screens[controller.index])
                } else {
                    fragment.activity?.finish()
                }
            }
            else -> fragment.activity?.finish()
        }
    }
}

package app.stories.controller

import com.cyroren.pz.valueobject.StorySlide

/**
 * The state of one story page: its progress bars view, the page that shows the slides, the slides
 * and the index of the slide on screen.
 */
class StoryController(val progress: Any, val host: Any) {
    var screens: List<StorySlide>? = null
    var index: Int = 0
}

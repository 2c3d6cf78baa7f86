package io.jaldafen.android.presentation.mvp.web_view

import android.view.MotionEvent
import android.view.View
import app.stories.StoryFragment

/**
 * R8's merged touch listener, by kind. Kind 1 (StoryFragment's touch area, its only caller) hands
 * every touch to the story's gesture detector, which closes the story on a downward fling.
 */
class b_2(private val target: Any, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        when (kind) {
            1 -> (target as StoryFragment).gestureDetector.onTouchEvent(event)
            else -> throw IllegalArgumentException("kind $kind")
        }
}

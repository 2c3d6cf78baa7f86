package com.cyroren.pz.ui.stories

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.stories.StoryProgressView

/**
 * A row of story progress bars, one per slide, sharing the width equally.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val bars = ArrayList<StoryProgressView>()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Replaces the bars with one per duration, each running for its duration in milliseconds.
     */
    fun setStoriesCountWithDurations(durations: LongArray) {
        clear()
        for (duration in durations) {
            val bar = StoryProgressView(context)
            bar.duration = duration
            bar.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            bars.add(bar)
            addView(bar)
        }
    }

    fun clear() {
        bars.clear()
        removeAllViews()
    }
}

/*
 * A custom view that inflates its own layout into itself and lists stories in the inner
 * RecyclerView through a StoriesAdapter built with this view. The list gets spacing decoration and
 * the default item animator. Callers replace the shown items with setStories, which submits the
 * list to the adapter's differ.
 */
package com.cyroren.pz.ui.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Story
import app.decoration.GridSpacingDecoration
import app.stories.StoriesAdapter

class StoriesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {

        const val defaultValue = 0
    }

    private val adapter: StoriesAdapter?

    var onClick: (Story) -> Unit = {}

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout. That is
        // what lets the findViewById call below find the recycler view.
        LayoutInflater.from(context).inflate(R.layout.stories_view, this, true)

        val view = findViewById<RecyclerView>(R.id.recycler_view)

        view.addItemDecoration(
            GridSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.base_0),
                1
            )
        )

        adapter = StoriesAdapter(this)
        view.adapter = adapter
        view.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Public
     */
    fun setStories(stories: List<Story>) {
        adapter?.differ?.submitList(stories)
    }
}

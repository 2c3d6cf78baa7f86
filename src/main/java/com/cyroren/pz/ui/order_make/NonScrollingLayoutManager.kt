/*
 * Lays out RecyclerView items as a vertical linear list but declines every child request to be
 * scrolled into view, so a focused or growing child never moves the list.
 */
package com.cyroren.pz.ui.order_make

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollingLayoutManager(activity: FragmentActivity) : LinearLayoutManager(activity) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        // Returning false tells the caller that no scrolling took place.
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Same refusal for the overload that also reports whether the focused child is visible.
        return false
    }
}

/*
 * Stops the RecyclerView's parent from taking a gesture while the list is being dragged. On a move
 * event it asks the parent not to intercept, and on any other action it lets the parent intercept
 * again.
 */
package app.ui.search

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * Слушатель нажатий, запрещающий родителю перехватывать жест во время прокрутки.
 */
class DisallowInterceptTouchListener : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                rv.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves every event to the RecyclerView's own handling, so
                // scrolling and item taps still work.
                false
            }
            else -> {
                rv.parent.requestDisallowInterceptTouchEvent(false)
                false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // ничего не делаем
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // ничего не делаем
    }
}

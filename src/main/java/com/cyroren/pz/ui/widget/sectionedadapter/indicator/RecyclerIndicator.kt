package com.cyroren.pz.ui.widget.sectionedadapter.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A row of dots, one per item of recyclerView, with the dot of the item snapHelper snaps to
 * highlighted. scrollListener updates the highlighted dot when a scroll settles.
 */
class RecyclerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var recyclerView: RecyclerView? = null

    var snapHelper: SnapHelper? = null

    /**
     * The index of the highlighted dot; -1 highlights none.
     */
    var currentIndex: Int = -1

    val itemCount: Int
        get() = recyclerView?.adapter?.itemCount ?: 0

    private val dotRadius = 3f * resources.displayMetrics.density

    private val dotSpacing = 6f * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager ?: return
                val snapView = snapHelper?.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                if (position != RecyclerView.NO_POSITION && position != currentIndex) {
                    currentIndex = position
                    refresh()
                }
            }
        }
    }

    /**
     * Redraws the dots for the current item count and index.
     */
    fun refresh() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount
        if (count == 0) {
            return
        }
        val diameter = dotRadius * 2
        val totalWidth = count * diameter + (count - 1) * dotSpacing
        var x = (width - totalWidth) / 2 + dotRadius
        val y = height / 2f
        for (index in 0 until count) {
            paint.color = if (index == currentIndex) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, dotRadius, paint)
            x += diameter + dotSpacing
        }
    }
}

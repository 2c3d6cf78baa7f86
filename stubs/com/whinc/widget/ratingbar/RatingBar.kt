/*
 * Stand-in for whinc's RatingBar (com.whinc.widget:ratingbar; JitPack only, not served here): a
 * row of star buttons. Tapping star n sets the count to n and tells the listener; the chosen stars
 * show as checked, the state btn_star draws as a filled star.
 */
package com.whinc.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onChange(ratingBar: RatingBar, preCount: Int, curCount: Int)
    }

    private var listener: OnRatingChangeListener? = null

    private var maxCount = 5

    var count: Int = 0
        set(value) {
            val newCount = value.coerceIn(0, maxCount)
            val preCount = field
            field = newCount
            refreshStars()
            if (preCount != newCount) {
                listener?.onChange(this, preCount, newCount)
            }
        }

    init {
        orientation = HORIZONTAL
        refreshStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun getMaxCount(): Int = maxCount

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        if (count > maxCount) {
            count = maxCount
        }
        refreshStars()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    private fun refreshStars() {
        while (childCount < maxCount) {
            val star = ImageView(context)
            star.setImageResource(android.R.drawable.btn_star)
            (8 * resources.displayMetrics.density).toInt().let { star.setPadding(it, it, it, it) }
            val position = childCount + 1
            star.setOnClickListener { if (isEnabled) count = position }
            addView(star)
        }
        while (childCount > maxCount) {
            removeViewAt(childCount - 1)
        }
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageState(if (i < count) intArrayOf(android.R.attr.state_checked) else intArrayOf(), true)
        }
    }
}

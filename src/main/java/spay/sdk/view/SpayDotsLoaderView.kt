package spay.sdk.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import app.stories.ProgressAnimationListener

/**
 * The payment SDK's loading indicator: a row of dots that pulse one after another for as long as
 * the view is attached.
 */
class SpayDotsLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var nextDot = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(DOTS) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.GRAY)
                }
                alpha = MIN_ALPHA
            }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        b()
    }

    override fun onDetachedFromWindow() {
        for (i in 0 until childCount) getChildAt(i).clearAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Pulses the next dot. Its animation listener calls this again when the pulse ends, so the
     * dots take turns until the view is detached.
     */
    fun b() {
        if (!isAttachedToWindow || childCount == 0) return
        val dot = getChildAt(nextDot % childCount)
        nextDot = (nextDot + 1) % childCount
        dot.startAnimation(AlphaAnimation(MIN_ALPHA, 1f).apply {
            duration = PULSE_MS
            repeatMode = Animation.REVERSE
            repeatCount = 1
            setAnimationListener(ProgressAnimationListener(this@SpayDotsLoaderView, 1))
        })
    }

    private companion object {
        const val DOTS = 3
        const val MIN_ALPHA = 0.3f
        const val PULSE_MS = 300L
    }
}

package app.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// The options of a Tooltip, set by chained calls.
class TooltipBuilder(val context: Context) {
    var duration = 0L
    var view: View? = null
    var backgroundColor = 0
    var cornerRadius = 0f
    var dismissOnTouch = true
    var shadowEnabled = true
    var clipToParent = true
    var strokeColor = 0
    var owner: LifecycleOwner? = null

    fun setDuration(duration: Long) = apply { this.duration = duration }
    fun setView(view: View) = apply { this.view = view }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }
    fun setDismissOnTouch(dismiss: Boolean) = apply { dismissOnTouch = dismiss }
    fun setShadowEnabled(enabled: Boolean) = apply { shadowEnabled = enabled }
    fun setClipToParent(clip: Boolean) = apply { clipToParent = clip }
    fun setStrokeColor(color: Int) = apply { strokeColor = color }
    fun setOwner(owner: LifecycleOwner?) = apply { this.owner = owner }

    // The popup draws no arrow and takes its place from the offset show() is given, so these are
    // accepted and not kept.
    fun setArrowEnabled(enabled: Boolean) = this
    fun setMarginStart(margin: Int) = this
    fun setMarginBottom(margin: Int) = this
    fun setMarginEnd(margin: Int) = this
}

// A popup that shows the builder's view below an anchor, at the offset the caller gives, and goes away
// after the builder's duration, on a touch outside it when the builder allows that, or when its owner
// is destroyed.
class Tooltip(context: Context, val options: TooltipBuilder) {
    private val popup: PopupWindow

    init {
        val content = FrameLayout(context)
        content.background = GradientDrawable().apply {
            setColor(options.backgroundColor)
            cornerRadius = options.cornerRadius
            setStroke(1, options.strokeColor)
        }
        options.view?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view)
        }
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = options.dismissOnTouch
        popup.isFocusable = options.dismissOnTouch
        popup.isClippingEnabled = options.clipToParent
        if (!options.shadowEnabled) popup.elevation = 0f
        options.owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dismiss()
        })
    }

    fun show(anchor: View, x: Int, y: Int) {
        popup.showAsDropDown(anchor, x, y)
        if (options.duration > 0) {
            anchor.postDelayed({ dismiss() }, options.duration)
        }
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }
}

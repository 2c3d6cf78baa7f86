/*
 * Stand-in for the arrow state of skydoves Balloon (the tooltip library the app's build used; R8
 * renamed it into package tooltip): Balloon keeps its view binding, popup window, builder and arrow
 * helpers private, and androidx.car.app.utils.SwitchRunnable kind 15 is its arrow-placing step.
 * The app's own tooltip is app.tooltip.Tooltip; nothing in the tree builds this one.
 */
package tooltip

import android.view.View
import android.widget.PopupWindow

/** Balloon.Builder's arrow settings: positions 1 bottom, 2 top, 3 start, 4 end; placementMode 2 keeps the arrow fixed. */
class TooltipBuilder {
    var arrowSize = 0
    var placementMode = 1
    var arrowPosition = 1
    var mirrored = false
    var arrowVisible = true
}

/** Balloon's binding: the bubble the arrow sits against. */
class TooltipBinding(val bubble: View)

class TooltipPresenter(val binding: TooltipBinding, val popupWindow: PopupWindow, val tooltipBuilder: TooltipBuilder?) {
    /** Lays the bubble out again after the arrow position changed. */
    fun relayout() {
        binding.bubble.requestLayout()
    }

    /** The arrow's x in the bubble's parent: centred on the anchor, kept within the bubble. */
    fun arrowX(anchor: View): Int {
        val anchorOnScreen = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val bubbleOnScreen = IntArray(2).also { binding.bubble.getLocationOnScreen(it) }
        val size = tooltipBuilder?.arrowSize ?: 0
        val x = anchorOnScreen[0] + anchor.width / 2 - bubbleOnScreen[0] - size / 2
        return binding.bubble.x.toInt() + x.coerceIn(0, maxOf(0, binding.bubble.width - size))
    }

    /** The arrow's y in the bubble's parent: centred on the anchor, kept within the bubble. */
    fun arrowY(anchor: View): Int {
        val anchorOnScreen = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val bubbleOnScreen = IntArray(2).also { binding.bubble.getLocationOnScreen(it) }
        val size = tooltipBuilder?.arrowSize ?: 0
        val y = anchorOnScreen[1] + anchor.height / 2 - bubbleOnScreen[1] - size / 2
        return binding.bubble.y.toInt() + y.coerceIn(0, maxOf(0, binding.bubble.height - size))
    }
}

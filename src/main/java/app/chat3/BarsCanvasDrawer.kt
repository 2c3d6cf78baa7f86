/*
 * Draws one rounded vertical bar per value across the full canvas width. Each bar's height is that
 * value's fraction of the canvas height, and each bar is centred vertically. Bars up to
 * splitFraction take the active colour and the rest take the inactive one.
 */
package app.chat3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class BarsCanvasDrawer(
    private val values: List<Float>, private val splitFraction: Float,
    private val activeColor: Color, private val inactiveColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val n = values.size
        if (n == 0) return
        val barWidth = with(drawScope) { 2f.dp.toPx() }

        // Dynamic gap so bars always fit the viewport
        val gap = if (n > 1) {
            val available = drawScope.size.width - n * barWidth
            (available / (n - 1)).takeIf { it >= 0f } ?: 0f
        } else 0f
        val barStep = barWidth + gap
        val halfBar = barWidth / 2f

        values.forEachIndexed { i, v ->
            val x = i * barStep
            val minH = barWidth
            // Zero values still draw a bar as tall as it is wide.
            val h = (drawScope.size.height * v).coerceAtLeast(minH)
            val y = (drawScope.size.height - h) / 2f
            // With 4 bars and splitFraction 0.5, bars 0 and 1 are active.
            val progress = (i + 1) / n.toFloat()
            val color = if (progress <= splitFraction) activeColor else inactiveColor
            drawScope.drawRoundRect(
                color = color, topLeft = Offset(x, y),
                size = Size(barWidth, h),
                cornerRadius = CornerRadius(halfBar)
            )
        }
    }
}

/*
 * Declares a scope for suspending until the next pointer event in a chosen pass, exposing that
 * event, the size, density and view configuration; extended touch padding defaults to zero.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {
	suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
	val currentEvent: PointerEvent
	val extendedTouchPadding: Size
		get() = Size.Zero
	val size: IntSize
	val viewConfiguration: ViewConfiguration
	/**
	 * These default bodies run the block at once and do not use timeMillis, so any timeout
	 * behaviour comes from an implementation that overrides them.
	 */
	suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = block()
	suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()
}

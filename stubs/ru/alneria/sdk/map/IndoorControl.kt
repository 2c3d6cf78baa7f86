/*
 * Stand-in for the map SDK's indoor level control (a widget of ru.alneria.sdk.map; see Map.kt).
 * c(level, control) is the SDK's step that shows a building's active level; without the native
 * renderer no building is ever shown, so there is no level to show.
 */
package ru.alneria.sdk.map

import android.util.AttributeSet
import android.widget.FrameLayout

class IndoorControl @JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun c(level: Int?, control: IndoorControl) {
        }
    }
}

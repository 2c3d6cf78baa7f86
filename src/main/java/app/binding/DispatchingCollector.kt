/*
 * Casts each upstream value to the type its case expects, then forwards it, forwards a value
 * derived from it, or drops it. The constructor's caseIndex fixes the behaviour for the instance's
 * whole lifetime. A value of the wrong type makes a cast throw inside emit, and that exception
 * reaches the collecting flow. Dropped values simply return without emitting.
 */
package app.binding

import android.location.Location
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import cursor.CursorHolder
import response.ResponseEnvelope
import coil.size.Dimension
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

// Shared collector: depending on caseIndex it maps or filters each upstream value before passing it downstream.
class DispatchingCollector(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
        /**
         * Each emitted value is passed to downstream.emit and waited on, so downstream suspension
         * holds up the upstream producer.
         */
        override suspend fun emit(value: Any?) {
            when (caseIndex) {
                // Null data is forwarded as null, not dropped.
                0 -> downstream.emit((value as Resource<*>).data)
                // When data is null, the safe call gives null before toBoolean runs.
                1 -> downstream.emit((value as Resource<Parameter>).data?.value.toBoolean())
                // The non-null cast throws on null; only true passes, and false is dropped.
                2 -> if (value as Boolean) downstream.emit(value)
                // Only envelopes whose status equals 3 pass; any other status is dropped.
                3 -> if ((value as ResponseEnvelope).status == 3) downstream.emit(value)
                // This is a type check, not a cast, so null or other types are dropped without
                // throwing.
                4 -> if (value is CursorHolder) downstream.emit(value)
                // Forwards the cursor's position, an Int, instead of the holder itself.
                5 -> downstream.emit((value as CursorHolder).cursor.position)
                6 -> if ((value as Resource<*>).isSucceed) downstream.emit(value)
                7 -> downstream.emit((value as Resource<*>).data)
                8 -> if ((value as Resource<*>).isSucceed) downstream.emit(value)
                9 -> if ((value as Resource<*>).isSucceed) downstream.emit(value)
                10 -> downstream.emit((value as Resource<*>).data)
                // Null data becomes an empty list, so downstream never sees null here; non-list
                // data makes the cast throw.
                11 -> downstream.emit(((value as Resource<*>).data as List<*>?) ?: emptyList<Any?>())
                12 -> if (value is CursorHolder) downstream.emit(value)
                13 -> downstream.emit((value as CursorHolder).cursor.position)
                // Emits true for any location and false for null.
                14 -> downstream.emit((value as Location?) != null)
                15 -> if ((value as Resource<*>).isSucceed) downstream.emit(value)
                16 -> downstream.emit((value as Resource<*>).data)
                17 -> downstream.emit((value as Resource<Parameter>).data?.value.toBoolean())
                18 -> if (value as Boolean) downstream.emit(value)
                19 -> if ((value as ResponseEnvelope).status == 3) downstream.emit(value)
                20 -> if (value as Boolean) downstream.emit(value)
                21 -> if (value as Boolean) downstream.emit(value)
                22 -> if (value as Boolean) downstream.emit(value)
                // The value is ignored, and false is emitted once per upstream item.
                23 -> downstream.emit(false)
                // Sizes under 0.5 on either side are dropped, since rounding would give 0.
                // Infinite or NaN sides become Dimension.Undefined. For example, 99.6 x 50.2 emits
                // Pixels(100), Pixels(50), while 99.6 x 0.4 emits nothing.
                24 -> { val s = value as Size; val t = if (s == Size.Unspecified) coil.size.Size.ORIGINAL else if (s.width >= 0.5f && s.height >= 0.5f) coil.size.Size(if (s.width.isInfinite() || s.width.isNaN()) Dimension.Undefined else Dimension.Pixels(s.width.roundToInt()), if (s.height.isInfinite() || s.height.isNaN()) Dimension.Undefined else Dimension.Pixels(s.height.roundToInt())) else null; if (t != null) downstream.emit(t) }
                // Zero constraints emit nothing. An unbounded axis becomes Dimension.Undefined
                // instead of its max.
                25 -> { val c = value as Constraints; val t = if (c.isZero) null else coil.size.Size(if (c.hasBoundedWidth) Dimension.Pixels(c.maxWidth) else Dimension.Undefined, if (c.hasBoundedHeight) Dimension.Pixels(c.maxHeight) else Dimension.Undefined); if (t != null) downstream.emit(t) }
                26 -> if (value as Boolean) downstream.emit(value)
                27 -> if (value as Boolean) downstream.emit(value)
                // Cases 26 to 28 and every other index, negatives included, use the same true-only
                // Boolean filter as the else branch.
                28 -> if (value as Boolean) downstream.emit(value)
                else -> if (value as Boolean) downstream.emit(value)
            }
        }
    }

/*
 * Turns one input into a result chosen by the kind fixed at construction, so each instance acts as
 * one fixed function. Kinds 2 and 3 ignore the input and build a fade transition. Kinds 13 to 20
 * read a field from an ItemDetailCheck, Store or Story, sometimes negated or defaulted. The rest
 * return Unit, a constant, the input or an integer result. The caller must pass a value of the
 * type its kind casts to.
 */
package app.cart

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.utils.PreferenceUtils
import com.cyroren.pz.valueobject.ItemDetailCheck
import com.cyroren.pz.valueobject.OrderCheckResponseStoreList
import com.cyroren.pz.valueobject.Store
import com.cyroren.pz.valueobject.Story
import com.google.android.gms.tasks.CancellationTokenSource
import country.CountryEntity

// Shared function object: `kind` selects which small mapping lambda runs.
class ValueMapper(val kind: Int) : Function1<Any, Any?> {
    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException; kinds not listed throw NoWhenBranchMatchedException.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            // Kinds 1 and 11 ignore the value and return Unit.
            1 -> {
                val result = Unit
                return result
            }
            2 -> {
                // The incoming fade waits 280 ms and runs 200 ms, so it starts 80 ms after the 200
                // ms outgoing fade ends; clip = false leaves content unclipped while the size
                // animates.
                return ContentTransform(
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 200,
                            delayMillis = 280,
                        ),
                    ),
                    fadeOut(
                        animationSpec = tween(
                            durationMillis = 200,
                        ),
                    ),
                    sizeTransform = SizeTransform(
                        clip = false,
                    ),
                )
            }
            3 -> {
                // Same fade timings as kind 2, but togetherWith supplies the default SizeTransform
                // instead of clip = false.
                return fadeIn(
                    animationSpec = tween(
                        durationMillis = 200,
                        delayMillis = 280,
                    ),
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 200,
                    ),
                )
            }
            11 -> {
                val result = Unit
                return result
            }
            12 -> {
                return value
            }
            13 -> {
                val it = value as ItemDetailCheck
                // Negating makes favourites yield false, which orders before true under Boolean
                // natural ordering.
                return !it.store.isFavorite
            }
            14 -> {
                val it = value as ItemDetailCheck
                // A null distance becomes Double.MAX_VALUE, so an unknown distance compares above
                // any real one, e.g. 3.5 < MAX_VALUE.
                return (it.store.distance ?: Double.MAX_VALUE)
            }
            15 -> {
                val it = value as ItemDetailCheck
                return it.amount
            }
            16 -> {
                val it = value as ItemDetailCheck
                return it.store.name
            }
            17 -> {
                val it = value as Store
                // Same null default as kind 14, read straight from a Store.
                return (it.distance ?: Double.MAX_VALUE)
            }
            18 -> {
                val it = value as Store
                return it.name
            }
            19 -> {
                val it = value as Story
                return it.isView
            }
            20 -> {
                val it = value as Story
                // Negation reverses order: sort 5 gives -5, which comes before sort 2's -2.
                return -it.sort
            }
            21 -> {
                val it = value as CharSequence
                // Always 500L whatever the text, but a non-CharSequence input still throws on the
                // cast.
                return 500L
            }
            22 -> {
                val it = value as Int
                return it
            }
            23 -> {
                val it = value as CountryEntity
                return it.code
            }
            24 -> {
                val row = value as Throwable
                CancellationTokenSource().cancel()
                val result = Unit
                return result
            }
            26 -> {
                val it = value as Int
                // Unary minus applies before integer division, which truncates toward zero: 7
                // gives -3 and 8 gives -4.
                return -it / 2
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

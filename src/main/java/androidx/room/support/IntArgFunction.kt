/*
 * Wraps one Int argument and a kind selector into a one-argument function. Kinds 0 to 2 apply the
 * argument to a SupportSQLiteDatabase: they set its version, ask needUpgrade or set the SQL cache
 * size. Kind 3 fills alpha keyframes and uses the argument as the start offset. Any other kind
 * throws IndexOutOfBoundsException.
 */
package androidx.room.support

import androidx.compose.animation.core.KeyframesSpec
import androidx.sqlite.db.SupportSQLiteDatabase

class IntArgFunction(
    @JvmField val argument: Int,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { (value as SupportSQLiteDatabase).version = argument; Unit }
        1 -> (value as SupportSQLiteDatabase).needUpgrade(argument)
        2 -> (value as SupportSQLiteDatabase).setMaxSqlCacheSize(argument)
        3 -> {
            val duration = 900
            val minAlpha = 0.15f
            val maxAlpha = 1f
            val peakDuration = 200

            value as KeyframesSpec.KeyframesSpecConfig<Float>

            with(value) {
                durationMillis = duration // устанавливаем полное время анимации в ms
                minAlpha at 0

                // With argument 0 this hold keyframe is skipped, because alpha is already 0.15 at
                // time 0.
                if (argument > 0) {
                    // удерживаем минимальную альфу до начала пика.
                    minAlpha at argument
                }
                // For example, with argument 300 alpha holds 0.15 until 300, reaches 1 at 500,
                // drops back to 0.15 at 700 and stays there until 900.
                maxAlpha at argument + peakDuration
                // возвращаем альфу к минимальной.
                minAlpha at argument + peakDuration * 2
            }
            Unit
        }
        else -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
    }
}

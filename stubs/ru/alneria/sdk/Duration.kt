// Stand-in for the map SDK engine's ru.alneria.sdk.Duration: a span of time in milliseconds.
package ru.alneria.sdk

class Duration private constructor(val inMilliseconds: Long) {
    companion object {
        @JvmField
        val ZERO: Duration = Duration(0L)

        @JvmStatic
        fun ofMilliseconds(milliseconds: Long): Duration = Duration(milliseconds)
    }
}

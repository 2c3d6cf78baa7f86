package com.cyroren.pz.valueobject

/**
 * A product whose recipe badge depends on these two flags.
 */
interface Recipeable {
    val isOtc: Boolean

    val isSpecial: Boolean
}

/*
 * List response with one extra sublist beside the main list, so sublistCount is 1.
 */
package com.cyroren.pz.api.base

class DoubleListResponse<T, V>(mainList: List<T>, private val sublist: List<V>, meta: Meta?) : BaseListResponse<T>(mainList, meta) {

    override val sublistCount: Int
        get() = 1

    /**
     * Index 0 returns the sublist; any other index throws.
     */
    override fun getSublist(index: Int): List<Any> {
        if (index == 0)
            return sublist as List<Any>
        throw IndexOutOfBoundsException("Position must be 0 or 1")
    }
}

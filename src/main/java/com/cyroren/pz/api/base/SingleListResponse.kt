/*
 * List response without sublists: sublistCount is 0 and every getSublist call throws
 * IllegalArgumentException.
 */
package com.cyroren.pz.api.base

class SingleListResponse<T>(mainList: List<T>, meta: Meta?) : BaseListResponse<T>(mainList, meta) {

    override val sublistCount: Int
        get() = 0

    override fun getSublist(index: Int): List<Any> {
        throw IllegalArgumentException("Here is no sublists")
    }
}

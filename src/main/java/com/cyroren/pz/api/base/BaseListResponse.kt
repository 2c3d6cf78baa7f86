/*
 * Pairs a main list with optional meta; subclasses report how many sublists exist and return each
 * one by index.
 */
package com.cyroren.pz.api.base

abstract class BaseListResponse<T>(val list: List<T>, val meta: Meta?) {

    abstract val sublistCount: Int

    val isEmpty: Boolean = list.isEmpty()

    val size: Int
        get() = list.size

    abstract fun getSublist(index: Int): List<Any>
}

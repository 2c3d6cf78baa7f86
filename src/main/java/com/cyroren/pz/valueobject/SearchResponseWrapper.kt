/*
 * Wraps a search result so lists can diff it. Items match when the wrapped objects are equal, but
 * contents never match, so matched items are always reported as changed.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

class SearchResponseWrapper(val item : SearchResponseItem) : DiffableItem<SearchResponseWrapper> {

    override fun areItemsTheSame(other: SearchResponseWrapper): Boolean {
        return item.equals(other.item)
    }

    override fun areContentsTheSame(other: SearchResponseWrapper): Boolean {
        //if content changes, implement it here
        return false
    }

    override fun getChangePayload(oldItem: SearchResponseWrapper, newItem: SearchResponseWrapper): Any? = null
}

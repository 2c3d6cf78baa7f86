package com.cyroren.pz.valueobject

/**
 * One row of a search response: an Item or a SearchOffer, told apart by its "type" field.
 */
interface SearchResponseItem

package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.JsonListElement

/**
 * One row of a search response: an Item or a SearchOffer, told apart by its "type" field. A list
 * of them (the specials tabs' items) arrives under the JSON key "list".
 */
@JsonListElement(name = "list")
interface SearchResponseItem

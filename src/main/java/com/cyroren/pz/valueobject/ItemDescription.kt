/*
 * Holds an item id together with uuid, email and message strings.
 */
package com.cyroren.pz.valueobject

class ItemDescription(val itemId: Long, val uuid: String, val email: String, val message: String) {

}

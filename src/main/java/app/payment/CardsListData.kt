/*
 * Holds a list of card screens together with the selected card's position.
 */
package app.payment

data class CardsListData(val cardsList: ArrayList<SPayScreen>, val selectedCardPosition: Int)

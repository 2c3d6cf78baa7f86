/*
 * Immutable holder for a single CardListTitle, with data-class equality and copy.
 */
package app.payment

data class CardListHeaderItem(val title: CardListTitle)

package app.payment

/** The title of the card list's header row (CardListHeaderItem). */
abstract class CardListTitle

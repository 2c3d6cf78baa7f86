package app.payment

/** The position of the card chosen in the card list (CardSelected.selectedCardPosition). */
abstract class CardPosition

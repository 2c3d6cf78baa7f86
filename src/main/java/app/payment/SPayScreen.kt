package app.payment

/** A row of the SDK's card list (CardsListData.cardsList). */
abstract class SPayScreen

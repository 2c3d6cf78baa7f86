package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The helpers screen's data: the bank's promo for the order, whose banners the screen offers. */
class Helpers(val promoInfo: ListOfCardsResponseBody.PromoInfo?)

/** The promo of the helpers screen that the flow state shows. */
val HelpersState.promoInfo: ListOfCardsResponseBody.PromoInfo?
    get() = helpers.promoInfo

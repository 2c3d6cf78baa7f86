package app.camera

/**
 * A cart load request: the promo code to check the cart with (CartStateLambda sends the code typed
 * in the promo section; the screen's first load sends null, no code).
 */
typealias CartEvent = String?

package app.cart

/**
 * What CheckoutPreparer.prepareCheckout returns: Success, CartLimitReached or Error.
 */
sealed interface CartResult

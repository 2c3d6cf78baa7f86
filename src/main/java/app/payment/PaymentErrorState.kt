/*
 * An abstract class with no members, so it cannot be created directly.
 */
package app.payment

abstract class PaymentErrorState

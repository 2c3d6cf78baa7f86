/*
 * An abstract class declaring nothing; subclasses carry all state and behaviour.
 */
package app.payment

abstract class PaymentResult

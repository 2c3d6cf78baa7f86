/*
 * An abstract class with no members, so any subclass supplies all of its own state.
 */
package app.payment

abstract class OtpScreenEffect

/*
 * Declares an empty abstract class, so its subclasses share only this type.
 */
package app.payment

abstract class BindingState

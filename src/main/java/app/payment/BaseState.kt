/*
 * Abstract base for states, whose showErrorToast flag is false unless a subclass passes true.
 */
package app.payment

abstract class BaseState(val showErrorToast: Boolean = false)

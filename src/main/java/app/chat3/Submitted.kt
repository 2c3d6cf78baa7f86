/*
 * ContactState holding the value that was submitted.
 */
package app.chat3

internal data class Submitted(val value: String) : ContactState()

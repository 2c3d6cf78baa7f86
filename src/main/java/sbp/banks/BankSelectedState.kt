/*
 * An internal enum of two values for a bank selection's state.
 */
package sbp.banks

internal enum class BankSelectedState {
    RESOLVED,
    NOT_RESOLVED,
}

/*
 * The kinds of payment tool a payment can use: cards or payment accounts.
 */
package spay.sdk.api

public enum class SPaymentTool {
    CARDS,
    PAYMENT_ACCOUNTS,
}

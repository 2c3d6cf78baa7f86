/*
 * Pairs a tapped bank with whether an installed app can open its link.
 */
package sbp.banks

import sbp.payments.sdk.entity.BankDictionary

internal data class BankSelected(
    val bankDictionary: BankDictionary,
    val isResolved: BankSelectedState
)

/*
 * A callback interface whose one method takes and returns nothing.
 */
package sbp.payments.sdk

interface SBPResult {
    fun onBankSelected()
}

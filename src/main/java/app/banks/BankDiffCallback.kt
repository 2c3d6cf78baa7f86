/*
 * Wraps a bank record as a diffable list item: two items are the same bank when their names match,
 * and unchanged when both logo URL and link match.
 */
package app.banks

import app.section.DiffableItem
import sbp.payments.sdk.entity.BankDictionary

internal class BankDiffCallback(val bank: BankDictionary) : DiffableItem<DiffableItem<*>> {
  override fun areContentsTheSame(other: DiffableItem<*>): Boolean {
    other as BankDiffCallback
    return bank.logoURL == other.bank.logoURL && bank.dboLink == other.bank.dboLink
  }

  override fun areItemsTheSame(other: DiffableItem<*>): Boolean {
    other as BankDiffCallback
    return bank.bankName == other.bank.bankName
  }

  override fun getChangePayload(oldItem: DiffableItem<*>, newItem: DiffableItem<*>): Any? {
    return null
  }
}

/*
 * Tells the list differ that two banks are the same row when their dboLink values match, and that
 * a row needs no rebind when the banks are equal.
 */
package app.bank.list

import androidx.recyclerview.widget.DiffUtil
import sbp.payments.sdk.entity.BankDictionary

internal class BankDictionaryDiffCallback : DiffUtil.ItemCallback<BankDictionary>() {

    override fun areItemsTheSame(oldBank: BankDictionary, newBank: BankDictionary): Boolean {
        return oldBank.dboLink == newBank.dboLink
    }

    override fun areContentsTheSame(oldBank: BankDictionary, newBank: BankDictionary): Boolean {
        return oldBank == newBank
    }
}

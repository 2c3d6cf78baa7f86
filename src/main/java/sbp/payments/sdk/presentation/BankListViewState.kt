package sbp.payments.sdk.presentation

import sbp.payments.sdk.entity.BankDictionary

/**
 * What BankListFragment shows: the banks matching the search term, or the return to the previous
 * screen, which it reports under SBP.REQUEST_KEY.
 */
internal sealed class BankListViewState {
    data class BankList(val listFiltered: List<BankDictionary>, val searchTerm: String?) : BankListViewState()
    object PreviousScreenResult : BankListViewState()
}

/*
 * Starts the fragment's two collections with one BankListCollector each: mode 0 renders bank lists
 * and mode 1 handles bank selections. collectBankList returns Nothing because collecting a
 * StateFlow never completes.
 */
package sbp.banks

import sbp.payments.sdk.presentation.BankListFragment

internal suspend fun BankListFragment.collectBankList(): Nothing =
    viewModel.bankListState.collect(BankListCollector(this, 0))

internal suspend fun BankListFragment.collectEvents() =
    viewModel.eventFlow.collect(BankListCollector(this, 1))

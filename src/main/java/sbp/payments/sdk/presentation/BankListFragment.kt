/*
 * Shows the bank list screen: it sets its title from the URL argument, binds the adapter and sends
 * search text to the view model's filter. Two collectors of the same stateFlow run while the view
 * lifecycle is resumed. One submits BankList states to the adapter and sends analytics. The other
 * turns PreviousScreenResult into an empty fragment result under SBP.REQUEST_KEY. requireArguments
 * throws if the fragment has no arguments, as is the case when it is not built the way
 * SBP.showBankSelectorFragment builds it.
 */
package sbp.payments.sdk.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import sbp.banks.BankListViewModel
import app.bank.list.BankAdapter
import app.storage.CountryUtils
import sbp.payments.sdk.SBP

class BankListFragment : Fragment(R.layout.fragment_bank_list) {

    internal val viewModel: BankListViewModel by lazy {
        ViewModelProvider(this)[BankListViewModel::class.java]
    }
    internal val adapter = BankAdapter { viewModel.bankClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two checks run in order, so a URL that passes both isQrCode and isSubPrefix ends
        // with the sub title; if it passes neither, the layout's own title stays.
        this.view?.findViewById<TextView>(R.id.title)?.let { title ->
            requireArguments().getString("sbp.payments.sdk.presentation.url")?.let {
                if (with(CountryUtils) { it.isQrCode }) {
                    title.text = getString(R.string.sbp_qr_dialog_title)
                }
            }
            requireArguments().getString("sbp.payments.sdk.presentation.url")?.let {
                if (with(CountryUtils) { it.isSubPrefix }) {
                    title.text = getString(R.string.sbp_sub_dialog_title)
                }
            }
        }
        this.view?.findViewById<RecyclerView>(R.id.banks)?.run {
            adapter = this@BankListFragment.adapter
        }
        // Restore the last entered search text
        viewModel.searchQuery.value?.let { searchTerm ->
            this.view?.findViewById<EditText>(R.id.search)?.setText(searchTerm)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.stateFlow.collect { viewState ->
                if (viewState is BankListViewState.BankList) {
                    // The callback runs once the new list has been applied, so the layout manager
                    // can see the new items. An empty result with a non-empty search term is
                    // reported as an analytics event.
                    adapter.submitList(viewState.listFiltered) {
                        if (viewState.listFiltered.isEmpty()) {
                            if (!viewState.searchTerm.isNullOrEmpty())
                                viewModel.trackAnalyticsEvent(viewState.searchTerm)
                        }
                        val lastVisibleItemPosition =
                            (adapter.recyclerView?.layoutManager as? LinearLayoutManager)
                                ?.findLastCompletelyVisibleItemPosition() ?: -1
                        // -1 means no item is completely visible or there is no
                        // LinearLayoutManager, so no impression is tracked. Otherwise the bank at
                        // that index is passed, for example index 4 gives the fifth bank, or null
                        // if the list is shorter.
                        if (lastVisibleItemPosition == -1) return@submitList

                        viewModel.trackAnalyticsVisibleBanksImpressionEvents(
                            viewState.listFiltered.getOrNull(lastVisibleItemPosition)
                        )
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.stateFlow.collect { viewState ->
                if (viewState is BankListViewState.PreviousScreenResult) {
                    setFragmentResult(SBP.REQUEST_KEY, bundleOf())
                }
            }
        }
        this.view?.findViewById<EditText>(R.id.search)?.addTextChangedListener {
            viewModel.filter(it.toString())
        }
    }

}

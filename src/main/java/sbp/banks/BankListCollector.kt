/*
 * Handles both of the bank list screen's flows with one collector class, switched by sourceIndex.
 * For bank lists, it updates the progress bar, the empty-state text and the adapter. For
 * selections, it opens the bank's link and records the bank's link scheme among the recent ones
 * for the session URL's format. It then reports the opening to the activity and to the parent
 * fragment manager.
 */
package sbp.banks

import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.cyroren.pz.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import sbp.payments.sdk.SBPResult
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.InvalidUrlStringException
import sbp.payments.sdk.presentation.BankListFragment
import app.cache.BankInfoRepository as BankListRepositoryImpl

internal class BankListCollector(
    val fragment: BankListFragment,
    val sourceIndex: Int
) :
    FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // collectBankList passes 0, so each value is a bank list. collectEvents passes 1, and
        // every value other than 0 is treated as a BankSelected event.
        when (sourceIndex) {
            0 -> {

                val list = value as List<BankDictionary>?

                fragment.view?.findViewById<ProgressBar>(R.id.progressBar)?.let {
                    // bankListState starts as null from stateIn, so the spinner shows until the
                    // first list arrives.
                    it.isVisible = list == null
                }

                fragment.view?.findViewById<TextView>(R.id.no_banks)?.let {
                    // The empty-state text needs a loaded list with no entries; a null list keeps
                    // it hidden.
                    it.isVisible = list?.isEmpty() ?: false
                }

                // Submitting null clears the adapter while loading.
                fragment.adapter.submitList(list)
            }
            else -> {
                val event = value as BankSelected?
                if (event != null) {
                    val bank = event.bankDictionary
                    // bankClicked sends NOT_RESOLVED when no installed app handles the link or no
                    // context was available, so no launch is tried.
                    if (event.isResolved == BankSelectedState.NOT_RESOLVED) {
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(R.string.sbp_error_title)
                            .setMessage(R.string.sbp_not_resolved)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(true)
                            .show()
                    } else {
                        // startActivity can still throw, for example ActivityNotFoundException,
                        // even after the link resolved. The failure shows the same dialog as an
                        // unresolved bank.
                        val result = kotlin.runCatching {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bank.dboLink)))
                        }
                        if (result.isFailure) {
                            MaterialAlertDialogBuilder(fragment.requireContext())
                                .setTitle(R.string.sbp_error_title)
                                .setMessage(R.string.sbp_not_resolved)
                                .setPositiveButton(android.R.string.ok, null)
                                .setCancelable(true)
                                .show()
                        }

                        if (result.isSuccess) {
                            val viewModel = fragment.viewModel
                            val repository = viewModel.repository as BankListRepositoryImpl
                            val url = viewModel.sessionId
                            val gson = repository.gson
                            val store = repository.cache
                            // A null sessionId throws here, and the exception propagates out of
                            // collectEvents.
                            if (url == null) {
                                throw InvalidUrlStringException(null)
                            }
                            // Each URL format keeps its own list of recently opened bank schemes
                            val storageKey = when {
                                BankListRepositoryImpl.qrUrlPattern.matcher(url).matches() -> 3
                                BankListRepositoryImpl.subUrlPattern.matcher(url).matches() -> 6
                                else -> throw InvalidUrlStringException(url)
                            }
                            // A missing entry, or JSON that parses to null, leaves the saved list
                            // empty.
                            var saved: List<String> = emptyList()
                            val json = store.loadData(storageKey)
                            if (json != null) {
                                val parsed: List<String>? =
                                    gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
                                if (parsed != null) {
                                    saved = parsed
                                }
                            }
                            // Move the opened bank's scheme to the front and keep the three latest
                            val recent = ArrayList<String>()
                            recent.addAll(saved)
                            val scheme = bank.dboLink.substringBefore(':')
                            recent.remove(scheme)
                            recent.add(0, scheme)
                            store.saveData(storageKey, gson.toJson(recent.take(3)))

                            // The activity is only touched while the fragment is attached. If it
                            // is not an SBPResult, the safe cast gives null and nothing is called.
                            if (fragment.isAdded) {
                                val activity = fragment.activity as? SBPResult
                                activity?.onBankSelected()
                            }

                            // This result is posted only after a successful launch; it sets the
                            // opened flag to true under the SDK request key.
                            fragment.parentFragmentManager.setFragmentResult(
                                "sbp.payments.sdk.request.key",
                                bundleOf("sbp.payments.sdk.opened" to true)
                            )
                        }
                    }
                }
            }
        }
    }
}

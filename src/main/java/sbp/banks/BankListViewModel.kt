package sbp.banks

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.campaign.NetworkMonitor
import app.cache.BankInfoRepository
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import sbp.payments.sdk.presentation.BankListViewState
import app.security2.AppContextHolder

internal class BankListViewModel(val sessionId: String?) : ViewModel() {

    /**
     * Both dependencies come from Koin, so creating this before the library is initialized throws.
     */
    val repository: BankInfoRepository =
        (AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException).koin.get()

    val dictionary: NetworkMonitor =
        (AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException).koin.get()

    val stateFlow = MutableStateFlow<BankListViewState?>(null)

    /**
     * Only the emission from stateFlow is used, and its value is dropped. Sharing stops one second
     * after the last subscriber leaves, and null means loading.
     */
    val bankListState = repository.verifyUrlFlow(sessionId)
        .combine(stateFlow) { banks, _ -> banks }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    /**
     * Events sent while nobody collects are buffered, and each one reaches a single collector.
     */
    val eventChannel = Channel<BankSelected>(Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()

    /** The last search text; the screen puts it back into its search field when recreated. */
    val searchQuery = MutableStateFlow<String?>(null)

    init {
        // Each loaded list is shown filtered by the current search text.
        viewModelScope.launch { bankListState.collect { filter(searchQuery.value.orEmpty()) } }
    }

    /** Shows the loaded banks whose name contains [query], ignoring case. */
    fun filter(query: String) {
        searchQuery.value = query
        @Suppress("UNCHECKED_CAST")
        val banks = bankListState.value as List<BankDictionary>? ?: return
        stateFlow.value = BankListViewState.BankList(banks.filter { it.bankName.contains(query, ignoreCase = true) }, query)
    }

    /** A bank whose link no installed app handles is sent as NOT_RESOLVED (its app can't be opened). */
    fun bankClicked(bank: BankDictionary) {
        val context = AppContextHolder.contextRef?.get()
        val handled = context != null &&
            Intent(Intent.ACTION_VIEW, Uri.parse(bank.dboLink)).resolveActivity(context.packageManager) != null
        eventChannel.trySend(BankSelected(bank, if (handled) BankSelectedState.RESOLVED else BankSelectedState.NOT_RESOLVED))
    }

    /** The SDK's analytics sink is not in the tree: the events go to the log. */
    fun trackAnalyticsEvent(searchTerm: String) {
        Log.d("BankListViewModel", "no bank found for: $searchTerm")
    }

    fun trackAnalyticsVisibleBanksImpressionEvents(lastVisible: BankDictionary?) {
        Log.d("BankListViewModel", "banks shown up to: ${lastVisible?.bankName}")
    }
}

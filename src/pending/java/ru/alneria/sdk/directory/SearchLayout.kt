/*
 * Builds a search panel (input field, results list and loading spinner) and binds it to a
 * SearchViewModel taken from the view tree when the view is attached to a window. Public calls
 * made before that point are launched on supportScope and wait on deferredViewModel, so they run
 * once the model exists. On attach the list is wired up, and viewModel.uiState is collected while
 * the lifecycle is RESUMED, with each state mapped to visibility changes. On detach that
 * collection and supportScope are cancelled, and the next attach creates a new scope. Callbacks
 * are stored locally and sent to the model as a whole list after each change.
 */
package ru.alneria.sdk.directory

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.alneria.sdk.R
import ru.alneria.sdk.databinding.DgisSearchAndSuggestLayoutBinding
import ru.alneria.sdk.ui.dp

class SearchLayout : LinearLayout {

    /**
     * Set to null on detach and rebuilt on attach. While it is null, the safe-call launches below
     * do nothing, so view-model calls made while detached are dropped rather than queued.
     */
    private var supportScope: CoroutineScope? = CoroutineScope(SupervisorJob())

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var lifecycleScope: LifecycleCoroutineScope

    // Completed once the view model is created on attach; pending actions await it.
    private val deferredViewModel = CompletableDeferred<SearchViewModel>()

    private val binding: DgisSearchAndSuggestLayoutBinding
    private val searchInputView: SearchInputView
    private val recyclerView: RecyclerView
    private val searchAndSuggestRVAdapter: SearchAndSuggestsAdapter
    private val loadingIndicator: CircularProgressIndicator

    private val initOptions: SearchOptions
    private lateinit var viewModel: SearchViewModel

    private val searchViewCallbacks: MutableList<SearchViewCallback> = mutableListOf()

    /**
     * RecyclerView and adapter outlive a detach, so this flag keeps the divider, scroll listener
     * and adapter callback from being added again on each later attach.
     */
    private var isListConfigured = false
    private var uiStateJob: Job? = null

    constructor(context: Context) : super(context) {
        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(contextWrapper(this.context)), this, true)
        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        searchAndSuggestRVAdapter = SearchAndSuggestsAdapter()
        loadingIndicator = binding.dgisSearchLoadingIndicator
        initOptions = SearchOptions()
    }

    /**
     * Options come from the XML attributes, while the other constructors use defaults or the
     * options passed in.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(contextWrapper(this.context)), this, true)
        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        searchAndSuggestRVAdapter = SearchAndSuggestsAdapter()
        loadingIndicator = binding.dgisSearchLoadingIndicator
        initOptions = SearchOptions.fromAttributes(context, attrs)
    }

    constructor(context: Context, options: SearchOptions) : super(context) {
        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(contextWrapper(this.context)), this, true)
        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        searchAndSuggestRVAdapter = SearchAndSuggestsAdapter()
        loadingIndicator = binding.dgisSearchLoadingIndicator
        initOptions = options
    }

    /**
     * Add a callback to receive all search callbacks.
     * @param callback SearchViewCallback instance.
     */
    fun addSearchViewCallback(callback: SearchViewCallback) {
        searchViewCallbacks.add(callback)
        setSearchViewCallbacksInVM()
    }

    /**
     * Clears all callbacks for search events.
     */
    fun clearSearchViewCallbacks() {
        searchViewCallbacks.clear()
        clearSearchViewCallbacksInVM()
    }

    /**
     * The view model is cast to SearchViewConfigurator and the block runs only after the model
     * exists. It never runs if called while detached.
     */
    fun configureSearchEngine(block: SearchViewConfigurator.() -> Unit) {
        supportScope?.launch {
            (deferredViewModel.await() as SearchViewConfigurator).block()
        }
    }

    /**
     * Hides the search results layout.
     */
    fun hideResults() {
        // The keyboard and focus are dropped at once, while hiding the results waits for the view
        // model.
        hideKeyboard()
        supportScope?.launch {
            deferredViewModel.await().hideSearchResults()
        }
        binding.dgisSearchInputView.clearFocus()
    }

    /**
     * Remove a callback from receiving all search callbacks.
     * @param callback SearchViewCallback instance.
     */
    fun removeSearchViewCallback(callback: SearchViewCallback) {
        searchViewCallbacks.remove(callback)
        setSearchViewCallbacksInVM()
    }

    /**
     * Delegates to the input view; a null recognizer is passed through unchanged.
     */
    fun setupSpeechRecognition(recognizer: SpeechRecognizer?) =
        binding.dgisSearchInputView.setupSpeechRecognition(recognizer)

    /**
     * Must run before the view model is used; viewModel is lateinit and is only assigned in
     * initViewModel.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (supportScope == null) {
            supportScope = CoroutineScope(SupervisorJob())
        }

        // Needs a LifecycleOwner in the view tree; without one the !! throws.
        lifecycleOwner = ViewTreeLifecycleOwner.get(this)!!
        lifecycleScope = lifecycleOwner.lifecycleScope

        initViewModel()

        // Set again on every attach, replacing the previous listener.
        binding.dgisSearchCloseButton.setOnClickListener { viewModel.closeSearch() }
        val dividerItemDecoration = MaterialDividerItemDecoration(recyclerView.context, MaterialDividerItemDecoration.VERTICAL)

        val typedValue = TypedValue()
        // The resolved attribute's data field is used directly as the divider colour.
        recyclerView.context.theme.resolveAttribute(R.attr.dgis_searchPrimaryBackgroundColor, typedValue, true)
        dividerItemDecoration.dividerColor = typedValue.data
        // Starts 56dp in from the leading edge and is 1dp thick. No divider is drawn after the
        // last row.
        dividerItemDecoration.dividerInsetStart = recyclerView.context.dp(56)
        dividerItemDecoration.isLastItemDecorated = false
        dividerItemDecoration.dividerThickness = recyclerView.context.dp(1)
        // A decoration object is built on every attach, but only the first one is added to the
        // list.
        if (!isListConfigured) recyclerView.addItemDecoration(dividerItemDecoration)

        recyclerView.adapter = searchAndSuggestRVAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        if (!isListConfigured) recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })
        isListConfigured = true

        // repeatOnLifecycle starts collecting on each resume and cancels when the lifecycle drops
        // below RESUMED, so states are not applied while paused.
        uiStateJob = lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { value ->
                    when (value) {
                        SearchUiState.Loading -> {
                            recyclerView.visibility = GONE
                            loadingIndicator.visibility = View.VISIBLE
                        }
                        is SearchUiState.Success -> {
                            // Visibility changes in the commit callback, after the adapter has
                            // applied the new list, so the list is not shown with old rows.
                            searchAndSuggestRVAdapter.submitList(value.value) {
                                recyclerView.visibility = View.VISIBLE
                                loadingIndicator.visibility = GONE
                            }
                        }
                        SearchUiState.NoResults -> {
                            loadingIndicator.visibility = GONE
                            recyclerView.visibility = GONE
                        }
                        is SearchUiState.UpdatedQueryFromSuggest -> {
                            // Both the list and the spinner are shown while the query text is
                            // replaced from the chosen suggestion.
                            recyclerView.visibility = View.VISIBLE
                            loadingIndicator.visibility = View.VISIBLE
                            searchInputView.updateQueryTextFromSuggest(value.text, value.shouldUpdateQuery)
                        }
                        SearchUiState.SearchClosed -> {
                            // Removes binding.root from this layout; the view itself stays in its
                            // parent.
                            removeView(binding.root)
                        }
                    }
                }
            }
        }

        // Sends callbacks that were added before attach or while detached, since those launches
        // were skipped.
        setSearchViewCallbacksInVM()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiStateJob?.cancel()
        uiStateJob = null
        // UNDISPATCHED starts the coroutine at once on this thread. The deferred is already
        // complete after attach, so await returns without suspending and the callbacks are cleared
        // before the scope is cancelled on the next line.
        clearSearchViewCallbacksInVM(CoroutineStart.UNDISPATCHED)
        supportScope?.cancel()
        supportScope = null
    }

    private fun clearSearchViewCallbacksInVM(start: CoroutineStart = CoroutineStart.DEFAULT) {
        supportScope?.launch(start = start) {
            val viewModel = deferredViewModel.await()
            viewModel.setSearchViewCallbacks(emptyList())
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this view's window token; flag 0 requests no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Needs a ViewModelStoreOwner in the view tree, otherwise the !! throws. The provider returns
     * the instance already held in that store if one exists, so a reattached view gets the same
     * model.
     */
    private fun initViewModel() {
        val factory = SearchViewModel.Factory(initOptions)
        viewModel = ViewModelProvider(
            ViewTreeViewModelStoreOwner.get(this)!!,
            factory
        )[SearchViewModel::class.java]
        // Only the first call completes the deferred; on later attaches complete returns false and
        // waiters keep the first instance.
        deferredViewModel.complete(viewModel)
        searchInputView.viewModel = viewModel
        // Guarded by the same flag as the list setup, so the item callback is registered with the
        // adapter once.
        if (!isListConfigured) searchAndSuggestRVAdapter.addAdapterItemCallback(viewModel.adapterItemCallback)
    }

    private fun setSearchViewCallbacksInVM() {
        supportScope?.launch {
            val viewModel = deferredViewModel.await()
            // Sends the whole current list each time, so an add and a remove both become a full
            // replace in the view model.
            viewModel.setSearchViewCallbacks(searchViewCallbacks)
        }
    }
}

/*
 * Runs the search screen: a query field with clear, action and voice buttons above a list whose
 * sections are stacked in one ConcatAdapter. Sections and flows are built lazily on first access
 * and handed to the base class through the provide overrides, while the view model lives in the
 * hosting activity's store. onViewCreated clears a requested query, builds the list, starts a
 * STARTED-bound coroutine and routes each input stream, through SwitchFlow, to its handler
 * coroutine in the view lifecycle scope. onResume brings the field back in line with the view
 * model's query, and saveQuery stores a non-empty query and opens the results screen.
 */
package app.search

import android.content.Context
import app.ui.UiUtils.Companion.clicksFlow
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.section.addSections
import by.kirich1409.viewbindingdelegate.viewBinding
import app.audio.AppUtils
import app.checkout.ActionCoroutine
import app.checkout.BindingFactory
import app.checkout.SwitchFlow
import app.decoration.GridSpacingDecoration
import app.injection.AssistedViewModelFactoryProvider
import app.injection.SwitchingProvider
import app.ui.textChanges as changes
import app.ui.editorActions as imeActionFlow
import app.home2.DummyAdapter
import app.sdk2.SdkAdapter
import app.section.SectionFragment
import app.ui.textChanges
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.SearchFragmentBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Suggestion
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import unnamed.SuspendWorker

/**
 * SearchFragment - Fragment экрана поиска
 *
 * Поле ввода запроса и RecyclerView с секциями,
 * собранными в ConcatAdapter (FlexboxLayoutManager).
 *
 * XML: res/layout/search_fragment.xml
 */
internal class SearchFragment : SectionFragment() {

    // ==================== FIELDS ====================

    val binding: SearchFragmentBinding by viewBinding(SearchFragmentBinding::bind)

    // Lazy Sections
    val emptyHeader by AppUtils.newSafeLazy(DelegateProvider(this, 5))
    /**
     * Each field here is built on first access through newSafeLazy: DelegateProvider gets this
     * fragment plus a kind, SwitchingProvider only a kind, and the readers below cast the result
     * to the type they need.
     */
    private val headerFlow by AppUtils.newSafeLazy(DelegateProvider(this, 0))
    val loadingItem by AppUtils.newSafeLazy(SwitchingProvider(18))
    private val footerFlow   by AppUtils.newSafeLazy(DelegateProvider(this, 2))
    val spacerItem   by AppUtils.newSafeLazy(SwitchingProvider(19))
    /**
     * Read not as a flow: setupRecyclerView and headerSection both cast it to
     * HeaderHistorySection.
     */
    val itemsFlow by AppUtils.newSafeLazy(DelegateProvider(this, 3))
    /**
     * queryFlow, loadingFlow, suggestedFlow and emptyFlow all ask for kind 16, each through its
     * own lazy holder.
     */
    private val queryFlow   by AppUtils.newSafeLazy(SwitchingProvider(16))
    val footerItem by AppUtils.newSafeLazy(DelegateProvider(this, 6))
    private val recentFlow   by AppUtils.newSafeLazy(DelegateProvider(this, 1))
    private val searchItems   by AppUtils.newSafeLazy(SwitchingProvider(20))
    private val sectionHeader   by AppUtils.newSafeLazy(SwitchingProvider(17))
    private val historyItem   by AppUtils.newSafeLazy(SwitchingProvider(22))
    private val loadingFlow by AppUtils.newSafeLazy(SwitchingProvider(16))
    private val suggestionItem   by AppUtils.newSafeLazy(SwitchingProvider(21))
    private val suggestedFlow  by AppUtils.newSafeLazy(SwitchingProvider(16))

    /**
     * Store and creation extras come from the hosting activity and the factory from
     * DelegateProvider kind 4, so the instance lives in the activity's ViewModelStore and survives
     * this fragment's view being recreated.
     */
    private val viewModel: ItemsSearchViewModel by createViewModelLazy(ItemsSearchViewModel::class, ActivityViewModelProvider(this, 0), ActivityViewModelProvider(this, 1), DelegateProvider(this, 4) as () -> ViewModelProvider.Factory)
    private val emptyFlow by AppUtils.newSafeLazy(SwitchingProvider(16))

    var factory: AssistedViewModelFactoryProvider? = null

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; results go to ActivityResultDispatcher kind 0.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 0))

    // ==================== PUBLIC METHODS ====================

    override fun getTitle(context: Context): String {
        return context.getString(R.string.label_search)
    }

    override fun getLayoutId(): Int = R.layout.search_fragment

    // ==================== INTERNAL METHODS ====================

    override fun sectionViewModel(): ItemsSearchViewModel = viewModel

    /**
     * Each provide override casts its lazy object, building it on first call; a value that is not
     * a Flow throws ClassCastException here.
     */
    override fun provideEmptyFlow(): Flow<*> = emptyFlow as Flow<*>

    override fun provideLoadingFlow(): Flow<*> = loadingFlow as Flow<*>

    override fun provideSuggestedFlow(): Flow<*> = suggestedFlow as Flow<*>

    override fun provideRecentFlow(): Flow<*> = recentFlow as Flow<*>

    override fun provideQueryFlow(): Flow<*> = queryFlow as Flow<*>

    override fun provideHeaderFlow(): Flow<*> = headerFlow as Flow<*>

    override fun provideFooterFlow(): Flow<*> = footerFlow as Flow<*>

    override fun handleItem(item: Item) {
    }

    override fun handleIds(ids: List<*>) {
    }

    fun searchItemsSection(): FastItemsSection = searchItems as FastItemsSection

    fun historySection(): SearchResultsSection = historyItem as SearchResultsSection

    /** The history header section and the history list under it, as this screen adds them (DispatchingFunction0 kind 3 reads both). */
    val headerSection: HeaderHistorySection get() = itemsFlow as HeaderHistorySection

    val suggestionSection: SuggestionSection get() = emptyHeader as SuggestionSection

    /** The popular suggestions, first on the screen, and "search in all items". */
    val popularSection: SuggestionSection get() = sectionHeader as SuggestionSection

    val searchAllSection: SearchAllItemsSection get() = suggestionItem as SearchAllItemsSection

    // ==================== LIFECYCLE ====================

    override fun onResume() {
        super.onResume()

        AnUtils.logFirebaseEvent("экран_Поиск")

        // Синхронизация текста поиска
        val currentText = binding.queryInput.text?.toString()
        val savedQuery = viewModel.queryState.value

        // Rewritten only on a mismatch, including a null current text; for field "ca" and saved
        // "cat" the text becomes "cat" with the cursor at 3.
        if (currentText != savedQuery) {
            binding.queryInput.setText(savedQuery)
            binding.queryInput.setSelection(savedQuery.length)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Очищаем query, если передан флаг "clear"
        if (arguments?.getBoolean("clear") == true) {
            // The flag is removed after use because arguments stay with the fragment, so a later
            // recreation of the view would otherwise clear the query again.
            viewModel.setQuery("")
            arguments?.remove("clear")
        }

        setupRecyclerView()

        // Корутина в жизненном цикле view (STARTED)
        val state = Lifecycle.State.STARTED
        // The block runs in viewLifecycleOwner's scope and is cancelled when the view is
        // destroyed; it is given STARTED and this fragment.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleCoroutine(this, state, null, this))

        // Показываем клавиатуру и настраиваем поиск
        with(binding) {
            queryInput.requestFocus()
            UiUtils.showKeyboard(requireActivity(), queryInput)

            // Read once per view: it sets the voice button's first visibility here and is passed
            // to SearchQueryCoroutine.
            val isVoiceInputAvailable = ContextUtils.isVoiceInputAvailable(requireContext())

            // Настраиваем видимость кнопок
            clearButton.visibility = if (viewModel.queryState.value.isNotEmpty()) View.VISIBLE else View.GONE
            // The buttons start mutually exclusive: with query "" and voice available, clear is
            // GONE and voice VISIBLE; with "tv", clear is VISIBLE and voice GONE.
            voiceButton.visibility = if (viewModel.queryState.value.isEmpty() && isVoiceInputAvailable)
                View.VISIBLE else View.GONE

            // flowWithLifecycle collects its source only while the view is at least RESUMED and
            // restarts it on each resume; both text streams read the same textChanges function,
            // and since drop(1) comes after flowWithLifecycle, only the first value of the whole
            // stream is discarded, not the first after every resume.
            val resumed = Lifecycle.State.RESUMED

            // Реакция на ввод текста
            SwitchFlow(
                queryInput.textChanges()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, resumed)
                    .distinctUntilChanged(),
                QueryTextCoroutine(this@SearchFragment, null),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            // Обработчики поиска
            SwitchFlow(
                ScopedFlow(
                    queryInput.changes()
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle, resumed)
                        .drop(1),
                    0
                ).distinctUntilChanged(),
                SearchQueryCoroutine(this@SearchFragment, this, isVoiceInputAvailable, null),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            // Editor actions and clear clicks share SearchActionCoroutine, told apart by kind 0
            // and 1 and given the binding and this fragment.
            SwitchFlow(
                EditorActionFlow(
                    queryInput.imeActionFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, resumed),
                    0
                ),
                SearchActionCoroutine(this, this@SearchFragment, null, 0),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            // Click streams skip flowWithLifecycle, so they are collected for as long as the view
            // lifecycle scope is active.
            SwitchFlow(
                clearButton.clicksFlow(),
                SearchActionCoroutine(this, this@SearchFragment, null, 1),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                actionButton.clicksFlow(),
                ClickCoroutine(this@SearchFragment, null, 2),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)

            SwitchFlow(
                voiceButton.clicksFlow(),
                ClickCoroutine(this@SearchFragment, null, 3),
                3
            ).launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Runs on each view creation, after the streams are wired, with empty strings as
        // arguments.
        with(viewModel) {
            loadSuggestions("")
            submitCategoryQuery("")
        }
    }

    /**
     * Настройка RecyclerView с ConcatAdapter и секциями
     */
    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            // Added once per view; each new view brings a new RecyclerView, so decorations do not
            // pile up.
            addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 1))
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(binding.rootLayout.context)

            val concatAdapter = ConcatAdapter()

            // Adapter order is screen order: a DummyAdapter, then sectionHeader, itemsFlow,
            // emptyHeader, loadingItem, footerItem, spacerItem, the items section, suggestionItem
            // and the results section last; each cast fails if its provider yields another type.
            concatAdapter.addSections(
                DummyAdapter(false),
                sectionHeader as SuggestionSection,
                itemsFlow as HeaderHistorySection,
                emptyHeader as SuggestionSection,
                loadingItem as CategorySuggestionSection,
                footerItem as HeaderHistorySection,
                spacerItem as SuggestionSection,
                searchItemsSection(),
                suggestionItem as SearchAllItemsSection,
                historySection()
            )

            adapter = concatAdapter
        }
    }

    /**
     * Сохраняет непустой запрос и открывает фрагмент поиска по нему
     */
    fun saveQuery(query: String) {
        // An empty query does nothing: nothing is saved and no navigation happens.
        if (query.isNotEmpty()) {
            val searchViewModel = viewModel
            val suggestion = Suggestion.forSave(query)
            // The save runs in viewModelScope, outliving this fragment's view, and navigation
            // below does not wait for it.
            searchViewModel.viewModelScope.launch(
                block = SuspendWorker(6, null, searchViewModel, suggestion) as suspend CoroutineScope.() -> Unit
            )

            // Открываем фрагмент с запросом
            navigate(
                app.ui.search.SearchResultFragment.newSearchFragment(query)
            )
        }
    }

    /**
     * Устанавливает запрос и сразу выполняет поиск
     */
    fun setQueryAndSubmit(query: String) {
        // Text is set before the cursor moves to its end and before saving; for "shoes" the cursor
        // lands at 5 and the query is saved and opened, while "" only empties the field.
        binding.queryInput.setText(query)
        binding.queryInput.setSelection(query.length)
        saveQuery(query)
    }

    // ==================== NESTED CLASSES ====================

    companion object {
        /** The search screen with an empty query. */
        fun newInstance(): SearchFragment = SearchFragment()
    }
}

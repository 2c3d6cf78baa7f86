/*
 * Shows search results for a query passed in the fragment's arguments. The results list joins a
 * board, ad banners, paged results and a retry footer in one grid. Each section's event flow is
 * either handed to the base section through the overrides or routed to the items view model. The
 * search field only displays the query; a new query comes from the keyboard's search action, a
 * suggestion tap or voice input, and is written to the view model's query flow. Sort and filter
 * dialogs return their choices as fragment results, which are passed back to the same view model.
 */
package app.ui.search

import ui.adapters.ErrorAdapter
import app.section.addSections
import android.content.Context
import android.app.Activity
import android.content.ActivityNotFoundException
import android.speech.RecognizerIntent
import app.cart2.ScreenFactory
import app.itemdetails.ItemDetailsFragment
import app.sort.SortDialogFragment
import app.ui.UiUtils
import app.ui.handleDeeplink
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.Banner
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.cart.BaseItemsSection

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.SearchResultFragmentBinding
import com.cyroren.pz.api.base.ClarifyingHint
import com.cyroren.pz.valueobject.Board
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort

import app.decoration.GridSpacingDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import app.injection.AssistedViewModelFactoryProvider
import app.ui.editorActions as editorActionsFlow
import app.ui.textChanges as textChangesFlow
import app.home2.DummyAdapter

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.main.MainViewModel

import app.ui.UiUtils.Companion.clicksFlow
import app.ui.dpToPx
import app.ui.ContextUtils

class SearchResultFragment : BaseItemsSection() {

    private val viewBinding by viewBinding(SearchResultFragmentBinding::bind)

    /**
     * Binds the filter layout against the same root view, so the sort and filter buttons are found
     * inside this fragment's own layout.
     */
    private val filterViewBinding by viewBinding { FilterSearchLayoutBinding.bind(viewBinding.root) }

    /**
     * Must be assigned before searchViewModel is first read; reading that property earlier throws
     * for an uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var assistedFactories: AssistedViewModelFactoryProvider

    private val searchViewModel by viewModels<ItemsViewModel> { viewModelFactory }

    val itemsViewModel by activityViewModels<MainViewModel> { viewModelFactory }

    // Берем запрос из аргументов
    private val query by lazy {
        // A missing "query" argument becomes an empty query, which shows the voice button instead
        // of the clear button.
        requireArguments().getString("query").orEmpty()
    }

    private val footerAdapter by lazy { ErrorAdapter(requireContext()) }

    val suggestionsAdapter by lazy { ClarifyingSection() }

    private val itemsAdapter by lazy { BoardSection() }

    private val adsAdapter by lazy { AdsAdapter() }

    // Адаптер для результатов с пейджингом
    val pagingAdapterHolder by lazy { SearchResultsAdapter("ItemsSearchList") }

    /**
     * Registered as a property so it exists before the fragment starts; any return from the
     * launched screen, even a cancelled one, reloads the results.
     */
    private val sortLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pagingAdapterHolder.refresh()
    }

    private val pageStateFlow by lazy { pagingAdapterHolder.loadStateFlow }

    /**
     * Held lazily so the base section gets the same merged flow of list taps and board taps on
     * every call.
     */
    private val itemClicksFlow by lazy { merge(pagingAdapterHolder.itemClickEvents, itemsAdapter.itemClickEvents) }

    private val itemsUpdatesFlow by lazy { pagingAdapterHolder.cartChangeEvents }

    private val maxAvailabilityErrorsFlow by lazy { pagingAdapterHolder.limitEvents }

    private val snackbarMessagesFlow by lazy { pagingAdapterHolder.recipeEvents }

    private val expirationTooltipsFlow by lazy {
        // Taps on a result's expiration icon: the icon and the item's expiration date, which the
        // base section shows as a tooltip.
        pagingAdapterHolder.expirationEvents
    }

    private val activityRequestsFlow by lazy { pagingAdapterHolder.favoriteEvents }

    override fun pageState() = pageStateFlow

    override fun itemsUpdates() = itemsUpdatesFlow

    override fun activityRequests() = activityRequestsFlow

    override fun notifyRequests() = pagingAdapterHolder.notifyEvents

    // Тут показываем сообщения
    override fun snackbarMessages() = snackbarMessagesFlow

    override fun expirationTooltips() = expirationTooltipsFlow

    // Нажатие на элементы списка
    override fun itemClicks() = itemClicksFlow

    // Ошибки по лимиту доступности товара
    override fun maxAvailabilityErrors() = maxAvailabilityErrorsFlow

    override fun getLayoutId() = R.layout.search_result_fragment

    override fun getTitle(context: Context) = context.getString(R.string.label_search)

    fun getToolbarColorResId() = R.color.toolbar_text_color

    val sectionViewModel: ItemsViewModel
        get() = searchViewModel

    override fun sectionViewModel() = searchViewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again.
        AnUtils.trackScreen("экран_Поиск")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        binding.resultsList.run {
            // Назначаем менеджер результатам
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // The grid has two columns; the lookup gets the fragment so it can decide how many
                // columns each position spans.
                spanSizeLookup = SearchSpanSizeLookup(this@SearchResultFragment)
            }

            // Добавляем разделитель между сеткой
            addItemDecoration(GridSpacingDecoration(10.dpToPx(), 2))

            itemAnimator = DefaultItemAnimator()

            // Склеиваем адаптер
            adapter = ConcatAdapter().apply {
                // The order given here is the order of the sections in the single list: the board
                // and ads come before the paged results, and the footer is last.
                addSections(DummyAdapter(false), itemsAdapter, adsAdapter, pagingAdapterHolder, footerAdapter)
            }
        }

        binding.suggestionsList.run {
            addItemDecoration(GridSpacingDecoration(10.dpToPx(), 2))

            adapter = ConcatAdapter().apply {
                addSections(suggestionsAdapter)
            }
        }

        // The no-match board stays hidden until the load-state collector below finds a finished
        // load with no results.
        binding.emptyBindingRoot.root.isVisible = false

        val searchText = binding.searchText

        searchText.run {
            // Задаем значение изначального запроса
            setText(query)
            // Устанавливаем позицию курсора в конец значения поля
            setSelection(query.length)

            // Поле только показывает запрос и не редактируется
            isFocusable = false
            // With focus disabled, the keyboard never opens on this field; a tap is handled below
            // as a back press.
            isFocusableInTouchMode = false
            isCursorVisible = false
        }

        // Checked once per view; both the initial button state and the text-change handler use
        // this value.
        val canUseVoiceInput = ContextUtils.isVoiceInputAvailable(requireContext())

        // Only one of the two buttons is visible: voice for an empty query on a device that
        // supports it, and clear for any non-empty query.
        binding.updateSpeechImage.isVisible = query.isEmpty() && canUseVoiceInput

        binding.updateEmptyImage.isVisible = query.isNotEmpty()

        // Tapping the read-only field goes back instead of editing.
        searchText.clicksFlow()
            .onEach { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first text value is dropped so the button state set above stays as computed. After
        // that, each distinct text, for example after a clear or a voice result, toggles the two
        // buttons.
        searchText.textChangesFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .drop(1)
            .map { it.toString() }
            .distinctUntilChanged()
            .onEach { text ->
                binding.updateSpeechImage.isVisible = text.isEmpty() && canUseVoiceInput
                binding.updateEmptyImage.isVisible = text.isNotEmpty()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the keyboard's search action submits; other editor actions are filtered out, and
        // the submitted text becomes the view model's query.
        searchText.editorActionsFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .onEach { sectionViewModel.queryFlow.value = binding.searchText.text.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clearing the text goes through the text-change flow above, which hides the clear button
        // and may show the voice button.
        binding.updateEmptyImage.clicksFlow()
            .onEach { viewBinding.searchText.text?.clear() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.handScroll.clicksFlow()
            .onEach { viewBinding.resultsList.smoothScrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The no-match board's "Повторить" loads the results again.
        binding.emptyBindingRoot.button.clicksFlow()
            .onEach { pagingAdapterHolder.refresh() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Перехватываем обнаружение голосового ввода
        binding.updateSpeechImage.clicksFlow()
            .onEach { detectSpeech() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val filterBinding = filterViewBinding

        filterBinding.sortButton.clicksFlow()
            .onEach { openSort() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterBinding.filterButton.clicksFlow()
            .onEach { openFilter() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The footer's retry tap retries the failed page load rather than reloading everything.
        footerAdapter.retryClicks.asSharedFlow()
            .onEach { pagingAdapterHolder.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        pagingAdapterHolder.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // Shown only when the refresh load finished without error and no results came. A
                // refresh that is loading or has failed hides it even if the list is empty.
                viewBinding.emptyBindingRoot.root.isVisible =
                    it.refresh is LoadState.NotLoading && pagingAdapterHolder.itemCount == 0
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A tapped clarifying suggestion replaces the query outright.
        suggestionsAdapter.suggestionClicks
            .onEach { sectionViewModel.queryFlow.value = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A board item's heart and notify go as a list row's (markItem); its row tap opens the card.
        itemsAdapter.itemActions
            .onEach { if (it.first == 0) sectionViewModel.onItemAction(it) else markItem(it.second, it.first == 2) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adsAdapter.clicks
            .onEach { onBannerClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adsAdapter.impressions
            .onEach { sectionViewModel.onBannerShown(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Передаем запрос в модель; при смене запроса фильтры сбрасываются
        val viewModel = sectionViewModel
        val searchQuery = query
        // Filters are reset only when the view model holds a different query. A view rebuilt for
        // the same query keeps its filters. The reset must come before the query is set so the new
        // query is not loaded with the old filters.
        if (viewModel.queryFlow.value != searchQuery) {
            viewModel.setFilters(null)
        }
        viewModel.queryFlow.value = searchQuery

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops the previous submission when new data arrives. A null value
                // is submitted as empty paging data, which clears the list.
                sectionViewModel.regionsState2.collectLatest { pagingAdapterHolder.submitData(viewLifecycleOwner.lifecycle, it as PagingData<*>? ?: PagingData.empty<Any>()) }
            }
        }

        val messages = sectionViewModel.messages
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The Toast and the other STARTED collectors below stop while the fragment is
                    // stopped and resume when it starts again.
                    messages.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
            }
        }

        val board = sectionViewModel.visibleItemsState
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    board.collect { itemsAdapter.submit(it as Board?) }
                }
            }
        }

        val suggestions = sectionViewModel.parametersState
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The suggestions are shown with null as the second argument.
                    suggestions.collect { suggestionsAdapter.showItems(it as List<ClarifyingHint>?, null) }
                }
            }
        }

        val banners = sectionViewModel.banners
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    banners.collect { adsAdapter.submit(it) }
                }
            }
        }

        val screenEvents = sectionViewModel.screenEvents
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    screenEvents.collect { AnUtils.trackScreen(it) }
                }
            }
        }

        // The key must match the one the sort dialog sets its result under. API 33 and later use
        // the typed getter; older versions use the untyped one.
        setFragmentResultListener("request_key_sort") { _, bundle ->
            // Получаем данные о сортировке
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_sort", ItemsSort::class.java)

            } else {
                bundle.getParcelable("result_key_sort")
            }

            // Назначаем сортировку если она не пуста
            sort?.run(sectionViewModel::setSort)
        }

        // Filters and prices are passed on even when null. A null filter list is the same value
        // used above to reset filters when the query changes.
        setFragmentResultListener("request_key_filter") { _, bundle ->
            // Получаем данные о фильтрах
            val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java)

            } else {
                bundle.getParcelableArrayList("result_key_filter")
            }

            // Получаем данные о ценах
            val prices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_prices", ItemsPrice::class.java)

            } else {
                bundle.getParcelable("result_key_prices")
            }

            // Filters are set before prices, in the same order on every result.
            sectionViewModel.setFilters(filters)
            sectionViewModel.setPrices(prices)
        }
    }

    /**
     * The paged list gets the changed item first. The board then gets it by mutating its matching
     * entry in place.
     */
    override fun onItemChanged(model: Item) {
        // Отправляем сообщение изменения
        pagingAdapterHolder.updateItem(model)

        // Ищем элемент в общем списке и, если нашли, меняем в нем кол-во
        val itemsHolder = itemsAdapter
        val index = itemsHolder.board?.items?.indexOfFirst { it.id == model.id } ?: -1
        if (index > -1) {
            itemsHolder.board?.items?.get(index)?.run {
                quantityInCart = model.quantityInCart

                isFavorite = model.isFavorite
            }
            // The index in the board's items is used directly as the adapter position. The
            // non-null payload asks for a partial rebind of that one row instead of a full rebind.
            itemsHolder.adapter.notifyItemRangeChanged(index, 1, Any())
        }
    }

    /**
     * Each id's cart quantity becomes 0 in the paged list and on the board. For example, with ids
     * [5, 9] and item 9 at board index 3, that item's quantity is set to 0 and position 3 rebinds;
     * id 5, not on the board, changes nothing there.
     */
    override fun onItemsLoaded(ids: List<Long>) {
        pagingAdapterHolder.resetQuantities(ids)
        val itemsHolder = itemsAdapter
        ids.forEach { id ->
            val index = itemsHolder.board?.items?.indexOfFirst { it.id == id } ?: -1
            if (index > -1) {
                itemsHolder.board?.items?.get(index)?.run {
                    quantityInCart = 0
                }
                itemsHolder.adapter.notifyItemRangeChanged(index, 1, Any())
            }
        }
    }

    /**
     * The recognizer's best match becomes the query, as if it had been typed and searched; a
     * cancelled or empty result does nothing.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            ?: return@registerForActivityResult
        // Setting the text refreshes the buttons through the text-change flow. No editor action
        // fires here, so the query is set directly.
        viewBinding.searchText.setText(spoken)
        sectionViewModel.queryFlow.value = spoken
    }

    /** Starts voice input; without a recognizer on the device the user is told so. */
    private fun detectSpeech() {
        try {
            // Requests free-form recognition with the language fixed to "ru-RU".
            speechLauncher.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.error_cant_run_speech_service, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The sort dialog over the sorts of the results' meta, the current sort checked; its choice
     * comes back under "request_key_sort". No dialog while the meta has no sorts.
     */
    private fun openSort() {
        val sorts = (sectionViewModel.filteredItemsState.value as Meta?)?.sorts ?: return
        val current = sectionViewModel.sortState.value
        // Every sort is checked or unchecked again on each opening. Only the sort whose key equals
        // the current sort's key ends up checked.
        sorts.forEach { it.isChecked = it.key == current.key }
        SortDialogFragment.newInstance(sorts).show(parentFragmentManager, "request_key_sort")
    }

    /**
     * The filter dialog over the meta's facets that have values and its prices; its choice comes
     * back under "request_key_filter".
     */
    private fun openFilter() {
        val meta = sectionViewModel.filteredItemsState.value as Meta?
        val facets = ArrayList(meta?.filterFacets.orEmpty().filter { !it.data.isNullOrEmpty() })
        // Facets with null or empty data are left out. The dialog is shown under the tag
        // "FilterDialog", while its choice comes back under "request_key_filter".
        ScreenFactory.newFilterFragment(meta?.prices, facets).show(parentFragmentManager, "FilterDialog")
    }

    /** A banner opens its deeplink, or else its item's card; with neither, nothing opens. */
    private fun onBannerClick(banner: Banner) {
        val deeplink = banner.deeplink
        val itemId = banner.itemId
        // A non-empty deeplink wins even when the banner also has an item id. An empty deeplink
        // counts as none.
        if (!deeplink.isNullOrEmpty()) {
            UiUtils.handleDeeplink(this, deeplink)
        } else if (itemId != null) {
            navigate(ItemDetailsFragment.newInstance(itemId, null, "ItemsSearchList"))
        }
    }

    companion object {
        // The query goes under the key this fragment reads back in its query property.
        @JvmStatic
        fun newSearchFragment(query: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            // The argument key must stay "query" to match the query property above.
            fragment.arguments = bundleOf("query" to query)
            return fragment
        }
    }
}

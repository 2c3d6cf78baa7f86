package app.ui.search

import adapter.FooterAdapter
import app.section.addSections
import android.content.Context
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.cart.BaseItemsSection

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.SearchResultFragmentBinding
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
     * Binds the filter views from the same root as viewBinding, so the sort and filter buttons
     * must be inside search_result_fragment.
     */
    private val filterViewBinding by viewBinding { FilterSearchLayoutBinding.bind(viewBinding.root) }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var assistedFactories: AssistedViewModelFactoryProvider

    private val searchViewModel by viewModels<SearchResultViewModel> { viewModelFactory }

    val itemsViewModel by activityViewModels<MainViewModel> { viewModelFactory }

    // Берем запрос из аргументов
    private val query by lazy {
        requireArguments().getString("query").orEmpty()
    }

    private val footerAdapter by lazy { FooterAdapter(requireContext()) }

    val suggestionsAdapter by lazy { AppDiAdapter() }

    private val itemsAdapter by lazy { AppItemsAdapter() }

    private val adsAdapter by lazy { AdsAdapter() }

    // Адаптер для результатов с пейджингом
    val pagingAdapterHolder by lazy { AppPagingAdapter() }

    /**
     * Registered as a property initializer because it must happen before the fragment is created.
     * The result is ignored: any return reloads the paged results.
     */
    private val sortLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pagingAdapterHolder.adapter.refresh()
    }

    private val pageStateFlow by lazy { itemsViewModel.sectionModel.map { it.state } }

    private val itemClicksFlow by lazy { pagingAdapterHolder.itemClickAction }

    private val itemsUpdatesFlow by lazy { itemsViewModel.sectionModel.map { it.items } }

    private val maxAvailabilityErrorsFlow by lazy { pagingAdapterHolder.maxAvailabilityErrors }

    private val snackbarMessagesFlow by lazy { sectionViewModel.sectionModel.mapNotNull { it.message } }

    private val expirationTooltipsFlow by lazy {
        // consume() is called on every emitted model. Null results are dropped, so only non-null
        // tooltip data reaches the base section.
        sectionViewModel.sectionModel.mapNotNull { it.expiringItems?.consume() }
    }

    private val activityRequestsFlow by lazy { itemsViewModel.sectionModel.mapNotNull { it.activityRequest } }

    override fun pageState() = pageStateFlow

    override fun itemsUpdates() = itemsUpdatesFlow

    override fun activityRequests() = activityRequestsFlow

    // Тут показываем сообщения
    override fun snackbarMessages() = snackbarMessagesFlow

    override fun expirationTooltips() = expirationTooltipsFlow

    // Нажатие на элементы списка
    override fun itemClicks() = itemClicksFlow

    // Ошибки по лимиту доступности товара
    override fun maxAvailabilityErrors() = maxAvailabilityErrorsFlow

    override fun getLayoutId() = R.layout.search_result_fragment

    override fun getTitle(context: Context) = context.getString(R.string.label_search)

    override fun getToolbarColorResId() = R.color.toolbar_text_color

    override val sectionViewModel: SearchResultViewModel
        get() = searchViewModel

    override fun onResume() {
        super.onResume()
        AnUtils.trackScreen("экран_Поиск")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        binding.resultsList.run {
            // Назначаем менеджер результатам
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Two columns. SearchSpanSizeLookup decides per position whether an entry takes
                // one span or the full width.
                spanSizeLookup = SearchSpanSizeLookup(this@SearchResultFragment)
            }

            // Добавляем разделитель между сеткой
            addItemDecoration(GridSpacingDecoration(10.dpToPx(), 2))

            itemAnimator = DefaultItemAnimator()

            // Склеиваем адаптер
            adapter = ConcatAdapter().apply {
                // Order sets the on-screen order: header, board items, banners, paged results,
                // then footer.
                addSections(DummyAdapter(false), itemsAdapter, adsAdapter, pagingAdapterHolder, footerAdapter)
            }
        }

        binding.suggestionsList.run {
            addItemDecoration(GridSpacingDecoration(10.dpToPx(), 2))

            adapter = ConcatAdapter().apply {
                addSections(suggestionsAdapter)
            }
        }

        // Hidden until the paging load state reports an empty result.
        binding.emptyBindingRoot.root.isVisible = false

        val searchText = binding.searchText

        searchText.run {
            // Задаем значение изначального запроса
            setText(query)
            // Устанавливаем позицию курсора в конец значения поля
            setSelection(query.length)

            // Поле только показывает запрос и не редактируется
            isFocusable = false
            isFocusableInTouchMode = false
            isCursorVisible = false
        }

        val canUseVoiceInput = ContextUtils.isVoiceInputAvailable(requireContext())

        binding.updateSpeechImage.isVisible = query.isEmpty() && canUseVoiceInput

        binding.updateEmptyImage.isVisible = query.isNotEmpty()

        // The field cannot be edited, so a tap navigates back instead of opening the keyboard.
        searchText.clicksFlow()
            .onEach { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first emission is skipped because the icons for the initial query were already set
        // above. Repeated identical text is ignored.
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

        // Only the search IME action assigns the query. Other editor actions are dropped.
        searchText.editorActionsFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .onEach { sectionViewModel.queryFlow.value = binding.searchText.text.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.updateEmptyImage.clicksFlow()
            .onEach { viewBinding.searchText.text?.clear() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.handScroll.clicksFlow()
            .onEach { viewBinding.resultsList.smoothScrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Перехватываем обнаружение голосового ввода
        binding.updateSpeechImage.clicksFlow()
            .onEach { sectionViewModel.detectSpeech() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val filterBinding = filterViewBinding

        filterBinding.sortButton.clicksFlow()
            .onEach { sectionViewModel.openSort() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterBinding.filterButton.clicksFlow()
            .onEach { sectionViewModel.openFilter() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Footer retry re-runs the last failed paging load.
        footerAdapter.retryClicks.asSharedFlow()
            .onEach { pagingAdapterHolder.adapter.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        pagingAdapterHolder.adapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // itemCount counts only paged results, not the board, banners, header or footer.
                // For example, 3 board items with 0 paged results still shows the empty view. It
                // also stays hidden while refresh is Loading or Error.
                viewBinding.emptyBindingRoot.root.isVisible =
                    it.refresh is LoadState.NotLoading && pagingAdapterHolder.adapter.itemCount == 0
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        suggestionsAdapter.suggestionClicks
            .onEach { sectionViewModel.queryFlow.value = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        itemsAdapter.itemActions
            .onEach { sectionViewModel.onItemAction(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adsAdapter.clicks
            .onEach { sectionViewModel.onBannerClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adsAdapter.impressions
            .onEach { sectionViewModel.onBannerShown(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Передаем запрос в модель; при смене запроса фильтры сбрасываются
        val viewModel = sectionViewModel
        val searchQuery = query
        // The view model outlives the view, so recreating it with the same query keeps the
        // filters. Only a different query clears them, and this happens before the new query is
        // assigned.
        if (viewModel.queryFlow.value != searchQuery) {
            viewModel.setFilters(null)
        }
        viewModel.queryFlow.value = searchQuery

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                // Collection stops below RESUMED.
                sectionViewModel.pagingData.collectLatest { pagingAdapterHolder.adapter.submitData(it) }
            }
        }

        val messages = sectionViewModel.messages
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Messages are shown only while the view is at least STARTED.
                    messages.collect { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                }
            }
        }

        val board = sectionViewModel.board
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    board.collect { itemsAdapter.submit(it) }
                }
            }
        }

        val suggestions = sectionViewModel.suggestions
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    suggestions.collect { suggestionsAdapter.submit(it) }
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

            // Unlike the sort, null filters and prices are passed on as they are.
            sectionViewModel.setFilters(filters)
            sectionViewModel.setPrices(prices)
        }
    }

    /**
     * Keeps both lists in step with a changed item: the paged results and the board.
     */
    override fun onItemChanged(model: Item) {
        // Отправляем сообщение изменения
        pagingAdapterHolder.updateItem(model)

        // Ищем элемент в общем списке и, если нашли, меняем в нем кол-во
        val itemsHolder = itemsAdapter
        // -1 when the board or its items are null, or the id is absent. The index is a position
        // inside itemsAdapter, not inside the ConcatAdapter.
        val index = itemsHolder.board?.items?.indexOfFirst { it.id == model.id } ?: -1
        if (index > -1) {
            itemsHolder.board?.items?.get(index)?.run {
                quantityInCart = model.quantityInCart

                isFavorite = model.isFavorite
            }
            // A non-null payload makes RecyclerView do a partial rebind of the existing holder
            // instead of a full rebind with a change animation.
            itemsHolder.adapter.notifyItemRangeChanged(index, 1, Any())
        }
    }

    /**
     * Every listed id gets quantityInCart 0 in the board. Ids not on the board are skipped.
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

    companion object {
        // The query goes under the key this fragment reads back in its query property.
        @JvmStatic
        fun newSearchFragment(query: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = bundleOf("query" to query)
            return fragment
        }
    }
}

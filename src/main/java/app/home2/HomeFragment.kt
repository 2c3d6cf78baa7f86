/*
 * Builds the home screen as one vertical list: many section adapters are joined in a ConcatAdapter
 * on a two-column grid. onViewCreated subscribes each adapter's click and load-state streams, plus
 * the toolbar buttons, to handlers. It also starts one coroutine per view-model state to render
 * that state. All of these run in the view lifecycle scope, so they stop with the view and restart
 * on the next onViewCreated. The overridden stream getters hand the base class the fragment's
 * event flows. onItemChanged and onItemsLoaded push cart and favourite changes into the
 * already-shown search results and footer rows.
 */
package app.home2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout.BindingAction
import app.flows.BoundFlow as FlowStep
import app.common.LatestAction
import app.common.ResultCallback
import app.factory.LazyFactory
import app.handlers.CategoryClickAction
import app.flowops.DerivedFlow as FlowFilter
import app.permission.NotificationPermissionSheet
import app.main.FlowMapper
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter as ItemsFooterAdapter
import app.section.StateSection
import app.decoration.GridSpacingDecoration
import app.ui.lists.NestedListAdapter
import app.section.SectionUtils
import app.ui.clicks
import app.ui.dpToPx
import app.utils.isSupported
import app.widgets.refreshes
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentHomeBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchResponseWrapper
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class HomeFragment: BaseItemsSection() {

    //BINDINGS ==================================================================

    val viewBinding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Must be assigned before viewModel is first read, because the viewModels lambda reads it
     * then; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and then kept by the fragment's ViewModelStore, so it survives view
     * recreation while the adapters' views do not.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Combines expiration events from the search results adapter and the footer adapter into one
     * stream, in arrival order; reading it for the first time also forces both lazy adapters to be
     * built.
     */
    val expirationTooltipsFlow: Flow<Pair<View, Long>> by lazy { merge(searchResultsAdapter.expirationFlow, itemsFooterAdapter.expirationEvents()) as Flow<Pair<View, Long>> }
    /**
     * Each lazy property is built on first read, not when the fragment is constructed, so the
     * order of first access decides creation order.
     */
    val activityRequestsFlow: Flow<Intent> by lazy(ScreenProvider(this, 7))
    val itemClicksFlow: Flow<Item> by lazy(ScreenProvider(this, 9))
    val maxAvailabilityErrorsFlow: Flow<Item> by lazy(ScreenProvider(this, 10))
    val itemsUpdatesFlow: Flow<Item> by lazy(ScreenProvider(this, 11))
    val snackbarMessagesFlow: Flow<Pair<View, String>> by lazy(ScreenProvider(this, 12))
    val pageStateFlow: Flow<*> by lazy(ScreenProvider(this, 13))
    val badgeDrawable: BadgeDrawable by lazy(ScreenProvider(this, 14))
    val extrasSection: StateSection by lazy(ScreenProvider(this, 15))
    internal val promotionsAdapter: BannersSectionAdapter by lazy(LazyFactory(24))
    val storiesCarouselAdapter: StoriesAdapter by lazy(ScreenProvider(this, 16))
    val catalogAdapter: MainGroupAdapter by lazy(LazyFactory(25))
    val promotionsList: NestedListAdapter by lazy(ScreenProvider(this, 17))
    val categoriesAdapter: CategoriesAdapter by lazy(LazyFactory(26))
    val promoBlocksAdapter: PromoBlocksAdapter by lazy(ScreenProvider(this, 18))
    val searchResultsAdapter: SearchResultsAdapter by lazy(LazyFactory(27))
    val homeBannersAdapter: HomeBannersAdapter by lazy(LazyFactory(16))
    val promoList: NestedListAdapter by lazy(ScreenProvider(this, 0))
    val bestsellersAdapter: SeasonalAdapter by lazy(LazyFactory(17))
    val historyList: NestedListAdapter by lazy(ScreenProvider(this, 1))
    val recentlyViewedHeader: TextHeaderItem by lazy(ScreenProvider(this, 2))
    @get:JvmName("getRecentlyViewedAdapter") internal val recentlyViewedAdapter: SpecialsSectionAdapter by lazy(LazyFactory(19))
    val recommendedHeader: TextHeaderItem by lazy(ScreenProvider(this, 3))
    internal val recommendedAdapter: ArticlesSectionAdapter by lazy(LazyFactory(20))
    val recommendedList: NestedListAdapter by lazy(ScreenProvider(this, 4))
    val bestsellersHeader: TextHeaderItem by lazy(ScreenProvider(this, 5))
    val historyAdapter: NewsAdapter by lazy(LazyFactory(21))
    val bestsellersList: NestedListAdapter by lazy(ScreenProvider(this, 6))
    val bottomHeader: TextHeaderItem by lazy(LazyFactory(22))
    val itemsFooterAdapter: ItemsFooterAdapter by lazy(LazyFactory(23))

    /**
     * Activity-result launchers are registered as field initializers because
     * registerForActivityResult must run before the fragment reaches CREATED; calling it later
     * throws IllegalStateException.
     */
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 0))

    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1))

    val thirdResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2))

    /**
     * Asks for the POST_NOTIFICATIONS runtime permission; it is launched only from the permission
     * sheet's callback in onViewCreated.
     */
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
            ResultCallback(3))

    /**
     * The stream getters return the cached lazy flows, so the base class gets the same instance on
     * every call.
     */
    override fun pageState(): Flow<*>
            = pageStateFlow

    override fun itemsUpdates(): Flow<Item>
            = itemsUpdatesFlow

    override fun snackbarMessages(): Flow<Pair<View, String>>
            = snackbarMessagesFlow

    override fun activityRequests(): Flow<Intent>
            = activityRequestsFlow

    override fun maxAvailabilityErrors(): Flow<Item>
            = maxAvailabilityErrorsFlow

    override fun expirationTooltips(): Flow<Pair<View, Long>>
            = expirationTooltipsFlow

    override fun itemClicks(): Flow<Item>
            = itemClicksFlow

    /**
     * Unlike the other getters, this builds a new merged flow on each call, combining notify
     * events from the search results and footer adapters.
     */
    override fun notifyRequests(): Flow<*> = merge(searchResultsAdapter.notifyFlow, itemsFooterAdapter.getNoticeEvents())

    override fun sectionViewModel()
            = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Set on every creation, including the first one where savedInstanceState is null.
        isRestoring = true

        // Registered in onCreate so the listener exists before a result can arrive under this key;
        // such results are delivered only once the fragment is at least STARTED.
        setFragmentResultListener("new_card_fragment_request_key",
                androidx.compose.runtime.snapshots.d_2(this, 4))
    }

    /**
     * Layout the base class inflates; viewBinding binds to it.
     */
    override fun getLayoutId() = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Every stream from here on is launched in viewLifecycleOwner.lifecycleScope, so
        // collection is cancelled when the view is destroyed rather than when the fragment is.
        val bannerUpdates = FlowFilter(FlowStep(homeBannersAdapter.headerClickFlow, this, 12), 5)
        bannerUpdates.onEach(HomeEventsLambda(12, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        promotionsAdapter.bannerClickFlow.onEach(HomeEventsLambda(13, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        promotionsAdapter.eridClickFlow.onEach(HomeEventsLambda(14, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        promotionsAdapter.adriverClickFlow.onEach(HomeEventsLambda(15, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Streams wrapped with flowWithLifecycle at RESUMED are collected only while the view is
        // resumed; on pause the upstream is cancelled and on resume it is collected again from
        // scratch.
        val state = Lifecycle.State.RESUMED

        val promotionsLoadStates = promotionsAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        promotionsLoadStates.onEach(HomeEventsLambda(16, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        catalogAdapter.clickFlow.onEach(HomeEventsLambda(17, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(categoriesAdapter.eventsCollector, CategoryClickAction(this, null, 14), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(recentlyViewedHeader.eventFlow, HomeScreenEffect(this, null, 8), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        recentlyViewedAdapter.clickFlow.onEach(HomeEventsLambda(0, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        recentlyViewedAdapter.eridClickFlow.onEach(HomeEventsLambda(1, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val recentlyViewedLoadStates = recentlyViewedAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        FlowStep(recentlyViewedLoadStates, HomeScreenEffect(this, null, 0), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(recommendedHeader.eventFlow, HomeScreenEffect(this, null, 1), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        recommendedAdapter.clicks.asSharedFlow().onEach(HomeEventsLambda(2, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val recommendedLoadStates = recommendedAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        recommendedLoadStates.onEach(HomeEventsLambda(3, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(bestsellersHeader.eventFlow, HomeScreenEffect(this, null, 2), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        historyAdapter.clickChannel.asSharedFlow().onEach(HomeEventsLambda(4, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val historyLoadStates = historyAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        historyLoadStates.onEach(HomeEventsLambda(5, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(historyList.scrollState.asSharedFlow(), HomeScreenEffect(this, null, 3), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val bestsellersLoadStates = bestsellersAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        bestsellersLoadStates.onEach(HomeEventsLambda(6, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Clicks from search results and the footer's other events share one handler and are
        // interleaved in arrival order.
        val searchResultEvents = merge(searchResultsAdapter.itemClickFlow, itemsFooterAdapter.getOtherEventsFlow())
        searchResultEvents.onEach(HomeEventsLambda(7, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val binding = viewBinding
        val cartButton = binding.cartButton
        val recyclerView = binding.recyclerView

        binding.toolbar.setOnClickListener(HomeClickListener(0))

        val scanButton = binding.scanButton
        // isVisible false sets the button to GONE; its click stream is still subscribed, but a
        // gone view emits no clicks.
        scanButton.isVisible = isSupported(requireContext())
        val scanClicks = scanButton.clicks().flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
        FlowStep(scanClicks, HomeScreenEffect(this, null, 5), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The badge can only be attached once the cart button has been measured
        cartButton.doOnLayout {
            // doOnLayout runs the block at once if the button is already laid out, otherwise once
            // after its next layout pass.
            BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.cartButton)
        }

        FlowStep(cartButton.clicks(), HomeScreenEffect(this, null, 6), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(binding.notificationsButton.clicks(), HomeScreenEffect(this, null, 7), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flatMapLatest cancels the work started by the previous search click as soon as a new
        // click arrives, so only the latest click reaches the handler.
        val searchClicks = FlowMapper(binding.searchButton.clicks().flatMapLatest(LatestAction(null, this, 12)), 1)
        searchClicks.onEach(HomeEventsLambda(11, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The refresh handler receives the binding so it can act on the views of this view
        // instance.
        FlowStep(binding.swipeRefresh.refreshes(), BindingAction(5, null, binding, this), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        FlowStep(binding.locationButton.clicks(), HomeScreenEffect(this, null, 4), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bestsellersAdapter.seasonalClickFlow.onEach(HomeEventsLambda(8, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        bestsellersAdapter.eridClickFlow.onEach(HomeEventsLambda(9, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // With no item animator, the payload-only notifyItemRangeChanged calls in onItemChanged
        // and onItemsLoaded redraw rows without a change animation.
        recyclerView.itemAnimator = null
        // The span count of 2 has to match the column count passed to GridSpacingDecoration, or the
        // spacing will not line up with the columns.
        val manager = GridLayoutManager(requireContext(), 2)
        // The lookup decides how many of the two columns each position takes; without it every row
        // would take one span and full-width sections would sit two per row.
        manager.spanSizeLookup = ConcatSpanSizeLookup(this)
        recyclerView.layoutManager = manager
        // Spacing is given in dp and converted to pixels for the current screen density.
        recyclerView.addItemDecoration(GridSpacingDecoration(dpToPx(14), 2))

        // The recently viewed adapter is wrapped in a new NestedListAdapter each time the view is
        // created, while every other section reuses the fragment's lazy instance.
        val adapter = ConcatAdapter()
        SectionUtils.addSections(
                adapter,
                DummyAdapter(false),
                storiesCarouselAdapter,
                promotionsList,
                categoriesAdapter,
                promoBlocksAdapter,
                promoList,
                historyList,
                recentlyViewedHeader,
                NestedListAdapter(null, false, 0, recentlyViewedAdapter),
                recommendedHeader,
                recommendedList,
                bestsellersHeader,
                bestsellersList,
                bottomHeader,
                itemsFooterAdapter)
        // The adapter is detached again in onDestroyView.
        recyclerView.adapter = adapter

        viewLifecycleOwner.let {
            // Each view-model state is collected in its own coroutine, so one collector suspending
            // does not hold up the others; each also receives the lifecycle owner.
            it.lifecycleScope.launch(block = NavigationEventsCollector(viewModel.specialsItems, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = ErrorEventsCollector(viewModel.errorState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = CartCountCollector(viewModel.cartTotalsState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = NotificationsCollector(viewModel.checkedState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = UserStateCollector(viewModel.accountState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = BannersCollector(viewModel.bannersState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = StoriesCollector(viewModel.storiesState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = PromotionsCollector(viewModel.specialsState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = DialogEventsCollector(viewModel.specialsTabs, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = OpenUrlCollector(viewModel.newsState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = CatalogCollector(viewModel.mainScreenState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = RecommendationsCollector(viewModel.articlesState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = LoadingCollector(viewModel.loadingState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = RefreshCollector(viewModel.cartItemsState, it, null, this))
        }
        viewLifecycleOwner.let {
            it.lifecycleScope.launch(block = LocationCollector(viewModel.regionState, it, null, this))
        }

        // The notification permission dialog is offered only once
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                && viewModel.settings.prefs.getBoolean("prefs_show_notifications_dialog", true)) {
            val dialog = NotificationPermissionSheet()
            // The sheet's viewModelFactory property holds the callback that starts the system
            // permission request; the answer goes to notificationPermissionLauncher's callback.
            dialog.viewModelFactory = { notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            dialog.show(childFragmentManager, "NotificationPermissionDialog")
            // The flag is cleared as soon as the sheet is shown, whatever the user then does, so a
            // dismissed sheet is not offered again; edit from core-ktx commits with apply,
            // asynchronously.
            viewModel.settings.prefs.edit {
                putBoolean("prefs_show_notifications_dialog", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts again.
        AnUtils.logFirebaseEvent("экран_Главный")
        // tryEmit does not suspend; if the flow has no room to take the value, it returns false
        // and the signal is dropped.
        sectionViewModel().expirationEvents.tryEmit(Unit)
    }

    /**
     * Searches for the first row whose wrapped Item has the same id; rows wrapping something other
     * than an Item map to null and never match. Every row must be a SearchResponseWrapper, or the
     * cast throws.
     */
    override fun onItemChanged(item: Item) {

        val adapter = searchResultsAdapter

        val index = adapter.items
                .map { (it as SearchResponseWrapper).item as? Item }
                .indexOfFirst { it?.id == item.id }

        if (index > -1) {

            // Example: rows [Item id 5, non-Item, Item id 9] and an incoming id 9 give index 2;
            // the existing object at 2 is updated in place rather than replaced.
            val changed = (adapter.getItem(index) as SearchResponseWrapper).item

            if (changed is Item) {

                changed.quantityInCart = item.quantityInCart
                changed.isFavorite = item.isFavorite
                changed.isNotify = item.isNotify
            }

            // The non-null payload asks for a partial rebind of that single row instead of a full
            // rebind.
            adapter.notifyItemRangeChanged(index, 1, Any())
        }

        // The footer is updated whether or not the item was found in the search results.
        itemsFooterAdapter.updateItem(item)
    }

    /**
     * For each id, the whole search result list is scanned again, so the cost grows with ids times
     * rows; an empty list changes no rows, but the footer is still called.
     */
    override fun onItemsLoaded(ids: List<Long>) {

        val adapter = searchResultsAdapter

        for (id in ids) {

            val index = adapter.items
                    .map { (it as SearchResponseWrapper).item as? Item }
                    .indexOfFirst { it?.id == id }

            if (index > -1) {

                val changed = (adapter.getItem(index) as SearchResponseWrapper).item

                if (changed is Item) {

                    // Only the cart quantity is reset; favourite and notify flags keep their
                    // values.
                    changed.quantityInCart = 0
                }

                // A duplicate id in the list finds the same row again and just repeats the
                // notification.
                adapter.notifyItemRangeChanged(index, 1, Any())
            }
        }

        // The footer clears the same ids even if none of them were in the search results.
        itemsFooterAdapter.clearQuantities(ids)
    }

    /**
     * Returns "home" whatever context is passed.
     */
    fun getScreenName(context: Context) = "home"

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are lazy fields that outlive the view, so detaching them here lets the old
        // RecyclerView unregister its observers and stops the adapters from keeping the destroyed
        // view tree reachable.
        viewBinding.recyclerView.adapter = null
    }

    companion object
}

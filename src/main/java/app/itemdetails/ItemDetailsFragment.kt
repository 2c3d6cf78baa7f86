/*
 * Shows one item's card as a single two-column RecyclerView built from a ConcatAdapter of
 * sections: the details row, options, actions, hints, properties, banner, video, reviews,
 * description, rating, buttons, related offers and a paged item list, with a loading row at the
 * end. The view model's item resource drives the card. Each value collected while the view is
 * started goes through onResourceChanged, which fills the sections, the bottom cart controls and
 * the share item, and runs one-time effects only for a resource object not seen before. Taps from
 * the sections are merged into one flow per kind; these go to the base class through its overrides
 * or are routed in onViewCreated to the view model, DetailsActionLambda or navigation. Item
 * changes come back through onItemChanged and onItemsLoaded, which patch the details row, the
 * lists and the cart controls.
 */
package app.itemdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.UiElement
import app.banner.BannerSection
import app.ordering.status.ItemReviewsFragment
import app.ordering.status.ReviewsSection
import app.cart2.ScreenFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.GridSpacingDecoration
import app.events.ItemAddDescriptionFragment
import app.items.DependencyFactory
import app.leavereview.ui.LeaveReviewFragment
import app.hints.HintsAdapter
import app.home2.DummyAdapter
import app.itemdetails.RatingAdapter
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.cart.RelatedItemsAdapter
import app.reminder.ReminderEditFragment
import app.section.LoadingSection
import app.section.MenuSection
import app.section.addSections
import app.ui.UiUtils
import app.ui.dpToPx
import app.ui.throttleFirst
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.toProduct
import com.cyroren.pz.databinding.FragmentItemDetailsBinding
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.CurrentLongTime
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Resource
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Детальная карточка товара
 */
class ItemDetailsFragment :
    BaseItemsSection(),
    View.OnClickListener, MenuProvider {

    /**
     * Held so onResourceChanged can show sharing only for an item with a URL; it is null until
     * onCreateMenu runs, and the ?. call then does nothing.
     */
    private var shareMenuItem: MenuItem? = null
    /**
     * Read once in onCreate from ARG_IS_INFO; in info mode the bottom cart controls start hidden,
     * and closing the options finishes the whole activity.
     */
    private var isInfoMode = false
    /**
     * Last image position reported by the details row; it is restored from STATE_IMAGES in
     * onCreate and written back in onSaveInstanceState, where null is saved as 0.
     */
    var stateImages: Int? = null
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Bound to the fragment's view, so reads are only valid while a view exists;
     * updateCartControls checks view before touching it.
     */
    private val viewBinding by viewBinding(FragmentItemDetailsBinding::bind)
    /**
     * Created through the injected viewModelFactory, which must be set before viewModel is first
     * read.
     */
    val viewModel by viewModels<ItemDetailViewModel> { viewModelFactory }
    /**
     * A getter, so each caller sees the StateFlow's value at the moment of the call; data is null
     * while nothing has loaded.
     */
    private val itemResource get() = viewModel.itemState as StateFlow<Resource<Item>>
    /**
     * The last resource passed to onResourceChanged. It is compared by identity (!==), not
     * equality, so an equal but newly emitted resource still counts as new.
     */
    private var handledResource: Resource<Item>? = null

    /**
     * Cart stream for the buy, plus and minus buttons, the banner and the reviews.
     * extraBufferCapacity = 1 lets tryEmit hand over one value without suspending while a
     * collector is busy; a second value then makes tryEmit return false and is not delivered, and
     * a value emitted with no collector is dropped.
     */
    val cartEvents = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    /**
     * Buffered like cartEvents; fed when plus would pass limitValue, and by the banner and the
     * reviews section.
     */
    private val limitEvents = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    /**
     * Each merged flow below gathers one kind of event. Because the flows are lazy, the first read
     * also builds the adapters they name, and later reads return the same merged instance.
     */
    private val cartChangesFlow by lazy {
        merge(cartEvents, itemAdapter.getQuantityChangeEvents(), offersAdapter.quantityChangeEvents, cartSummaryAdapter.quantityChangeEvents)
    }
    /**
     * Notify taps from the details row, the paged list and both related-item adapters;
     * onViewCreated toggles isNotify or sends a guest to sign in.
     */
    private val notifyChangesFlow by lazy {
        merge(
            detailsAdapter.notifyClick,
            itemAdapter.getNoticeEvents(),
            offersAdapter.notifyEvents,
            cartSummaryAdapter.notifyEvents
        )
    }
    /**
     * Favourite taps from the same four sources; they are handled like notify taps, but through
     * handleItemAction.
     */
    private val favoriteChangesFlow by lazy {
        merge(
            detailsAdapter.favoriteClick,
            itemAdapter.getFavoriteEvents(),
            offersAdapter.favoriteEvents,
            cartSummaryAdapter.favoriteEvents
        )
    }
    /**
     * Limit breaches, passed to the base class through maxAvailabilityErrors.
     */
    private val limitErrorsFlow by lazy {
        merge(limitEvents, itemAdapter.getLimitEvents(), offersAdapter.limitEvents, cartSummaryAdapter.limitEvents)
    }
    /**
     * Taps on other items in the lists, passed on through itemClicks; the details row does not
     * feed this flow.
     */
    private val itemClicksFlow by lazy {
        merge(itemAdapter.getOtherEvents(), offersAdapter.otherEvents, cartSummaryAdapter.otherEvents)
    }
    /**
     * Show-all taps from the two related-item adapters; they are only exposed through
     * showAllClicks and are not collected here.
     */
    private val showAllClicksFlow by lazy {
        merge(offersAdapter.showAllClicks, cartSummaryAdapter.showAllClicks)
    }
    /**
     * Sign-in requests from the details row and the paged list; each opens AuthActivity through
     * authLauncher without setting pendingItem or selectedItem.
     */
    private val loginRequestsFlow by lazy {
        merge(detailsAdapter.loginRequests, itemAdapter.loginRequests)
    }
    /**
     * Built with videoTimes as it stands when first read, so onCreate's restore of videoTimes has
     * to happen before the first access (in onViewCreated, a result callback or
     * onSaveInstanceState).
     */
    private val detailsAdapter by lazy {
        ItemDetailsAdapter(false, lifecycle, videoTimes)
    }
    private val cartSummaryAdapter by lazy {
        RelatedItemsAdapter(R.dimen.base_0)
    }
    /**
     * Menu section whose clicks go to viewModel.onMenuClick.
     */
    private val topAdapter by lazy {
        MenuSection(null, false, 0)
    }
    private val optionsSection by lazy {
        OptionsSection()
    }
    private val descriptionAdapter by lazy {
        DescriptionAdapter()
    }
    private val propertiesAdapter by lazy {
        PropertyDetailSection()
    }
    private val bannerAdapter by lazy {
        BannerSection()
    }
    private val propertyScreensAdapter by lazy {
        PropertyNewScreenSection()
    }
    private val actionsAdapter by lazy {
        ActionsAdapter()
    }
    private val hintsAdapter by lazy {
        HintsAdapter()
    }
    private val offersAdapter by lazy {
        RelatedItemsAdapter(R.dimen.base_0)
    }
    private val videoAdapter by lazy {
        MenuSection(null, false, 0)
    }
    private val reviewsSection by lazy {
        ReviewsSection(true)
    }
    private val ratingAdapter by lazy {
        RatingAdapter()
    }
    /** The card's buttons: the item's reminder, a description suggestion and a review (hidden until the item loads). */
    private val buttonsSection by lazy {
        DependencyFactory(14)() as ButtonsSectionAdapter
    }
    val itemAdapter by lazy {
        // Paged list fed from employeeDiscountViewState; its rows are the only ones the span
        // lookup gives a single grid column.
        ItemListAdapter("ItemDetailList")
    }
    private val loadingSection by lazy {
        LoadingSection()
    }
    /**
     * Simple class name of the hosting activity, used as the screen name of the product-details
     * event; it is null without an activity, and an empty string is used there instead.
     */
    private val screenName: String? by lazy {
        activity?.javaClass?.simpleName
    }
    /**
     * Video times keyed by list position; onCreate replaces them from STATE_MP4_TIMES (an empty
     * array when absent), and videoLauncher fills them.
     */
    var videoTimes = SparseArray<CurrentLongTime>()

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result, whatever its code, rebinds the whole details adapter; this launcher
            // serves the details row's activity requests.
            detailsAdapter.notifyDataSetChanged()
        }

    /** The list position of the CDN video last opened in VideoActivity (DetailsActionLambda kind 4). */
    var selectedVideoPosition = RecyclerView.NO_POSITION

    /**
     * Opens VideoActivity; the play state and time it returns are kept for [selectedVideoPosition],
     * so the card's video goes on from where it was left.
     */
    val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            @Suppress("DEPRECATION")
            val time = it.data?.getParcelableExtra<CurrentLongTime>("result_time")
            // All three must hold. For example, a stored position of 3, RESULT_OK and a returned
            // time put that time at videoTimes[3]; a cancelled return or no stored position leaves
            // the times as they were.
            if (it.resultCode == Activity.RESULT_OK && time != null && selectedVideoPosition != RecyclerView.NO_POSITION) {
                videoTimes.put(selectedVideoPosition, time)
                detailsAdapter.notifyDataSetChanged()
            }
        }

    /**
     * The sign-in a guest is sent to from the card. Once signed in, the favourite (pendingItem) and
     * notify (selectedItem) marks asked for are toggled and sent as a signed-in client's are; either
     * way the rows show the item's marks again.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val signedIn = result.resultCode == Activity.RESULT_OK
            pendingItem?.let { item ->
                if (signedIn) {
                    item.isFavorite = !item.isFavorite
                    // The result callback is not a coroutine, so handleItemAction runs in one
                    // launched on lifecycleScope; on the signed-in path in onViewCreated it is
                    // called directly from onEach.
                    lifecycleScope.launch { viewModel.handleItemAction(item, viewModelLazy.value.key) }
                }
                onItemChanged(item)
            }
            selectedItem?.let { item ->
                if (signedIn) {
                    item.isNotify = !item.isNotify
                    viewModel.launchItemAction(item, viewModelLazy.value.key)
                }
                onItemChanged(item)
            }
            // Both are cleared after every result, signed in or not, so a later sign-in from
            // loginRequests does not toggle an old item again.
            pendingItem = null
            selectedItem = null
        }

    /** The sign-in a guest is sent to from "Оставить отзыв"; signed in, the review form opens. */
    private val reviewAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) openReviewForm()
        }

    /** A guest's reminder: the sign-in, then the item's reminder form. */
    private val reminderAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onItemLoaded()
        }

    /**
     * Does nothing while no item has loaded; the review form gets only the item id.
     */
    private fun openReviewForm() {
        itemResource.value.data?.let { navigate(LeaveReviewFragment.newInstance(it.id)) }
    }

    /**
     * Serves the details row's review requests. Only RESULT_OK refreshes the details row and the
     * two lists; a cancel keeps them as they were.
     */
    private val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                itemAdapter.notifyDataSetChanged()
                offersAdapter.notifyDataSetChanged()
                detailsAdapter.notifyDataSetChanged()
            }
        }

    /**
     * Opens the loaded item's reminder form. It does nothing while no item data is held.
     */
    private fun onItemLoaded() {
        val item = itemResource.value.data
        if (item != null) {
            val reminder = ItemReminder.fromItem(item)
            navigate(ReminderEditFragment.newInstance(0, reminder))
        }
    }

    /**
     * Called for every value collected from itemResource, including the current value delivered
     * again each time collection restarts at STARTED. Loading only toggles the loading row;
     * success fills every section from the item; an error shows a dialog once per resource.
     */
    private fun onResourceChanged(resource: Resource<Item>) {
        // A replayed resource redraws the card but does not repeat its one-time effects.
        val isNew = resource !== handledResource
        handledResource = resource
        if (resource.isLoading) loadingSection.showLoading() else loadingSection.hideLoading()
        when (resource.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
                val item = resource.data
                if (item != null) {
                    val arguments = arguments
                    // The list section arrives as a parcelable argument: API 33 (TIRAMISU) and
                    // later use the typed getParcelable, older versions the deprecated one. A
                    // missing argument leaves anList null.
                    item.anList = arguments?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable(ARG_AN_LIST, AnList::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable<AnList>(ARG_AN_LIST)
                        }
                    }
                    val context = requireContext()
                    val currentScreen = screenName ?: ""
                    val product = item.toProduct()
                    val referrer = ECommerceReferrer()
                    val screen = ECommerceScreen()
                    screen.setName(currentScreen)
                    referrer.setScreen(screen)
                    // The event, viewHistory.add and loadRelated run once per resource, not again
                    // when itemResource replays its current value after the screen returns.
                    if (isNew) {
                        val event = ECommerceEvent.showProductDetailsEvent(product, referrer)
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                            .reportECommerce(event)
                    }
                    detailsAdapter.setItem(item)
                    descriptionAdapter.setItem(item.detailDescription)
                    // Properties are split by isNewScreen. For example, of rows A (own screen), B
                    // (inline, value "5") and C (inline, empty value), A goes to
                    // propertyScreensAdapter, B to propertiesAdapter, and C to neither.
                    propertyScreensAdapter.submitList(item.properties?.filter { property ->
                        property.isNewScreen
                    }, null)
                    propertiesAdapter.submitList(item.properties?.filter { property ->
                        !property.isNewScreen
                    }?.filter { property ->
                        !property.value.isNullOrEmpty()
                    }, null)
                    // The banner is shown only when the item carries one; otherwise the section is
                    // hidden, so an earlier item's banner does not stay on screen.
                    if (item.banner != null) {
                        bannerAdapter.setBanner(item.banner)
                        bannerAdapter.setShown(true, false)
                    } else {
                        bannerAdapter.setShown(false, false)
                    }
                    shareMenuItem?.isVisible = !item.url.isNullOrEmpty()
                    // Acts here because the item is already itemResource's data, and
                    // updateCartControls only reacts to the item whose id matches it.
                    updateCartControls(item)
                    updateTitle(item.name)
                    reviewsSection.setShown(true, false)
                    buttonsSection.setShown(true, false)
                    if (isNew) {
                        viewModel.viewHistory.add(item.id)
                        viewModel.loadRelated(item.id)
                    }
                }
            }

            Resource.Status.ERROR -> {
                val error = resource.error
                // Only a new resource with a non-null error shows the dialog, and return then ends
                // the method; a replayed error shows nothing.
                if (error != null && isNew) {
                    UiUtils.showErrorDialogWithCallback(error, requireContext()) { onItemLoaded() }
                    return
                }
            }
        }
    }

    fun loginRequests(): Flow<Unit> = loginRequestsFlow

    /**
     * Other items tapped in the lists, handed to the base class.
     */
    override fun itemClicks(): Flow<Item> = itemClicksFlow

    fun showAllClicks(): Flow<Unit> = showAllClicksFlow

    fun notifyChanges(): Flow<Item> = notifyChangesFlow

    override fun maxAvailabilityErrors(): Flow<Item> = limitErrorsFlow

    /** The item's own resource is the page state; cart changes are the item updates the base applies. */
    override fun pageState(): Flow<*> = itemResource

    override fun itemsUpdates(): Flow<*> = cartChangesFlow

    /** The card launches its own intents (resultLauncher), shows no snackbars and no expiry tooltips. */
    override fun activityRequests(): Flow<*> = emptyFlow<Intent>()

    override fun snackbarMessages(): Flow<*> = emptyFlow<Any>()

    override fun expirationTooltips(): Flow<*> = emptyFlow<Any>()

    /**
     * For the displayed item, the quantity, favourite and notify flags are copied into the details
     * row's own item, and position 0 is rebound with a non-null payload, so the bind receives a
     * payload instead of a plain rebind. Each list then updates its own copy of the item.
     */
    override fun onItemChanged(item: Item) {
        updateCartControls(item)
        val currentItem = itemResource.value.data
        if (currentItem != null && item.id == currentItem.id) {
            val adapter = detailsAdapter
            val adapterItem = adapter.item as Item?
            if (adapterItem != null) {
                adapterItem.quantityInCart = item.quantityInCart
                adapterItem.isFavorite = item.isFavorite
                adapterItem.isNotify = item.isNotify
            }
            adapter.notifyItemRangeChanged(0, 1, Any())
        }
        itemAdapter.updateItem(item)
        offersAdapter.updateItem(item)
        cartSummaryAdapter.updateItem(item)
    }

    /**
     * For example, ids [7, 9] with item 9 displayed set the details row's quantityInCart to 0 and
     * rebind it, and each list clears its quantities for 7 and 9. With no item loaded,
     * currentItem?.id is null, which a List<Long> never contains, so the details row is left
     * alone.
     */
    override fun onItemsLoaded(ids: List<Long>) {
        val currentItem = itemResource.value.data
        if (ids.contains(currentItem?.id)) {
            val adapter = detailsAdapter
            val adapterItem = adapter.item as Item?
            if (adapterItem != null) {
                adapterItem.quantityInCart = 0
            }
            adapter.notifyItemRangeChanged(0, 1, Any())
        }
        itemAdapter.clearQuantities(ids)
        offersAdapter.clearQuantities(ids)
        cartSummaryAdapter.clearQuantities(ids)
    }

    override fun sectionViewModel(): ItemDetailViewModel = viewModel

    /**
     * Calls for any item other than the displayed one are ignored. Buy text and enabled state are
     * reset in both branches. A card on the back stack has no views; its details row still takes the change.
     */
    private fun updateCartControls(item: Item) {
        val currentItem = itemResource.value.data
        if (view != null && currentItem != null && item.id == currentItem.id) {
            if (item.isAvailable()) {
                // For an available item, UiUtils.updateCartBadge sets the counter, in-cart text
                // and buy button from the item; the in-cart text is then overwritten with the
                // format_value_in_cart string, e.g. filled with "3" for three in the cart.
                UiUtils.updateCartBadge(viewBinding.cartCounter, viewBinding.inCartText, viewBinding.buy, item)
                viewBinding.inCartText.text =
                    getString(R.string.format_value_in_cart, item.quantityInCart.toString())
                viewBinding.controlsContainer.visibility = View.VISIBLE
            } else {
                viewBinding.cartCounter.visibility = View.GONE
                viewBinding.buy.visibility = View.GONE
                viewBinding.controlsContainer.visibility = View.GONE
            }
            viewBinding.buy.setText(R.string.buy)
            viewBinding.buy.isEnabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_details
    }

    override fun onClick(v: View) {
        // Taps before the item loads do nothing. The loaded Item is changed in place, so
        // itemResource's data already holds the new quantity and event when the cart flow emits
        // it.
        val item = itemResource.value.data ?: return
        val quantity = item.quantityInCart
        when (v.id) {
            R.id.buy -> {
                // Buy always starts at 1, whatever quantityInCart held before.
                item.quantityInCart = 1
                item.event = Item.Event.BUY
                AnUtils.trackEvent(UiElement.uiItem031)
                AnUtils.addCartItem(requireContext(), item, "ItemDetailList")
                cartEvents.tryEmit(item)
                updateCartControls(item)
            }

            R.id.minus -> {
                item.quantityInCart = quantity - 1
                // For example, 2 becomes 1 with DEC, and 1 becomes 0 with REMOVE; only in the
                // second case is the removal tracked.
                if (item.quantityInCart == 0) item.event =
                    Item.Event.REMOVE else item.event = Item.Event.DEC
                cartEvents.tryEmit(item)
                updateCartControls(item)
                if (item.quantityInCart == 0) {
                    AnUtils.removeCartItem(requireContext(), item, "ItemDetailList")
                }
            }

            R.id.plus -> {
                val limit = item.limitValue
                // limitValue caps the quantity. With a limit of 5 and 5 in the cart, 6 > 5 emits a
                // limit event and nothing changes; with 4 in the cart the quantity becomes 5.
                if (quantity + 1 > limit) {
                    limitEvents.tryEmit(item)
                    return
                }
                item.event = Item.Event.INC
                item.quantityInCart = quantity + 1
                cartEvents.tryEmit(item)
                updateCartControls(item)
            }
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments, so every instance needs an
     * argument bundle. On recreation the image position (0 when absent) and the video times are
     * read here, before any view or detailsAdapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInfoMode = requireArguments().getBoolean(ARG_IS_INFO, false)
        if (savedInstanceState != null) {
            stateImages = savedInstanceState.getInt(STATE_IMAGES, 0)
            val mp4Durations = savedInstanceState.getSparseParcelableArray<CurrentLongTime>(STATE_MP4_TIMES)
            videoTimes = mp4Durations ?: SparseArray()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_item_detail, menu)
        shareMenuItem = menu.findItem(R.id.share)
    }

    /**
     * Share sends the item's URL as plain text through a chooser. The tap counts as handled even
     * when no item has loaded; other ids return false for other providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.share) {
            val data = itemResource.value.data
            if (data != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_TEXT, data.url)
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        resources.getString(R.string.share_item)
                    )
                )
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the screens this card opens.
        AnUtils.logFirebaseEvent("экран_ДеталиТовара")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves only while the fragment is added; the video times are taken from detailsAdapter,
        // not from the videoTimes field.
        if (isAdded) {
            outState.putInt(STATE_IMAGES, stateImages ?: 0)
            outState.putSparseParcelableArray(STATE_MP4_TIMES, detailsAdapter.videoTimes)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner and RESUMED: the menu is added while the view is resumed and
        // removed once the view's lifecycle drops below that state.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // Each collector here runs on viewLifecycleOwner.lifecycleScope and is cancelled when the
        // view is destroyed; onViewCreated starts it again for the next view.
        detailsAdapter.imagePositions
            .onEach { stateImages = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.analyticsEvents
            .onEach { AnUtils.logFirebaseEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.activityRequests
            .onEach { resultLauncher.launch(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.reviewRequests
            .onEach { secondResultLauncher.launch(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        topAdapter.clicks.asSharedFlow()
            .onEach { viewModel.onMenuClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        optionsSection.clicks.throttleFirst()
            .onEach { viewModel.selectOption(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Closing the options ends the activity only in info mode; otherwise the event has no
        // effect here.
        optionsSection.closeEvents
            .onEach {
                if (isInfoMode) {
                    requireActivity().finish()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The banner's and the reviews' cart changes and limit errors join cartEvents and
        // limitEvents, so they reach the same merged flows as the bottom buttons.
        bannerAdapter.cartChanges
            .onEach { cartEvents.tryEmit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        bannerAdapter.limitErrors
            .onEach { limitEvents.tryEmit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        propertyScreensAdapter.clickEvents.asSharedFlow()
            .onEach { viewModel.openProperty(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        propertiesAdapter.clickFlow
            .onEach { viewModel.openProperty(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        actionsAdapter.clicks.asSharedFlow()
            .onEach { viewModel.onActionClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        hintsAdapter.clicks.asSharedFlow()
            .onEach { viewModel.onHintClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The card's taps run their click bodies (DetailsActionLambda by kind): a property row of
        // its own screen opens that screen (0), an inline property with filters the filtered list
        // (1), the rich content button the rich content (2), availability the stores (3), a
        // video's full screen button the video screen (4), a promotion its special (5), the banner
        // its link or item (6) and its erid mark the erid
        // popup (7). Hints have no body and stay in hintRequests.
        viewModel.propertyRequests.filter { it.isNewScreen }
            .onEach(DetailsActionLambda(this, null, 0) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.propertyRequests.filter { !it.isNewScreen }
            .onEach(DetailsActionLambda(this, null, 1) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.richContentClick
            .onEach(DetailsActionLambda(this, null, 2) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.availabilityClick
            .onEach(DetailsActionLambda(this, null, 3) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        detailsAdapter.mediaClick
            .onEach(DetailsActionLambda(this, null, 4) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.actionRequests
            .onEach(DetailsActionLambda(this, null, 5) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        bannerAdapter.bannerClicks
            .onEach(DetailsActionLambda(this, null, 6) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        bannerAdapter.eridClicks
            .onEach(DetailsActionLambda(this, null, 7) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reviewsSection.messages
            .onEach { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reviewsSection.cartChanges
            .onEach { cartEvents.tryEmit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reviewsSection.limitErrors
            .onEach { limitEvents.tryEmit(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Favourite and notify marks: a signed-in client's are toggled and sent (ItemsViewModel's
        // handleItemAction and launchItemAction, as FavoriteToggleCoroutine does); a guest signs in
        // first (authLauncher), the item kept as the base's pending one.
        favoriteChanges()
            .onEach { item ->
                if (viewModel.accountRepository.hasAccount()) {
                    item.isFavorite = !item.isFavorite
                    viewModel.handleItemAction(item, viewModelLazy.value.key)
                    onItemChanged(item)
                } else {
                    pendingItem = item
                    authLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        notifyChanges()
            .onEach { item ->
                if (viewModel.accountRepository.hasAccount()) {
                    item.isNotify = !item.isNotify
                    viewModel.launchItemAction(item, viewModelLazy.value.key)
                    onItemChanged(item)
                } else {
                    // Notify taps wait in selectedItem and favourite taps in pendingItem, so one
                    // sign-in can finish both kinds.
                    selectedItem = item
                    authLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        loginRequests()
            .onEach { authLauncher.launch(Intent(requireContext(), AuthActivity::class.java)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The rating row and a review open the item's reviews. The row's flow replays its last tap
        // to a new collector, so a tap is spent once it has opened them.
        ratingAdapter.clicks
            .onEach {
                ratingAdapter.clicks.resetReplayCache()
                openReviews()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        reviewsSection.clicks
            .onEach { openReviews() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The buttons: a description suggestion, a review of the item, the item's reminder.
        buttonsSection.errorFlow
            .onEach {
                // Ignored while no item has loaded; the description form gets the item id under
                // ARG_ITEM_ID.
                val item = itemResource.value.data ?: return@onEach
                navigate(ItemAddDescriptionFragment().apply { arguments = bundleOf(ARG_ITEM_ID to item.id) })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A guest signs in first (reviewAuthLauncher), then the form opens.
        buttonsSection.feedbackFlow
            .onEach {
                if (viewModel.accountRepository.hasAccount()) openReviewForm()
                else reviewAuthLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        buttonsSection.reminderFlow
            .onEach {
                if (viewModel.accountRepository.hasAccount()) onItemLoaded()
                else reminderAuthLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val binding = viewBinding
        // Info mode starts with the controls hidden; updateCartControls can still show them later
        // for an available item.
        binding.controlsContainer.visibility = if (!isInfoMode) View.VISIBLE else View.GONE
        binding.plus.setOnClickListener(this)
        binding.plus.tag = this
        binding.minus.setOnClickListener(this)
        binding.minus.tag = this
        binding.buy.tag = this
        binding.buy.setOnClickListener(this)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Two columns; the span lookup below decides how many of them each row takes.
        val manager = GridLayoutManager(requireContext(), 2)
        // Items of the list take one column, every other section spans the full width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Until the ConcatAdapter is set, every position spans both columns. A row that
                // maps back to itemAdapter takes 1 column, so two list items sit side by side; a
                // position in any other section, such as the details row, takes 2.
                val concatAdapter = recyclerView.adapter as? ConcatAdapter ?: return 2
                return if (concatAdapter.getWrappedAdapterAndPosition(position).first === itemAdapter) 1 else 2
            }
        }
        recyclerView.layoutManager = manager
        // 16 dp spacing for a grid of 2 columns, matching the manager's span count.
        recyclerView.addItemDecoration(GridSpacingDecoration(dpToPx(16), 2))
        val adapter = ConcatAdapter()
        // The order here is the on-screen order from top to bottom; the loading row comes last,
        // after the paged list.
        adapter.addSections(
            DummyAdapter(false),
            detailsAdapter,
            topAdapter,
            optionsSection,
            actionsAdapter,
            hintsAdapter,
            propertiesAdapter,
            bannerAdapter,
            propertyScreensAdapter,
            videoAdapter,
            reviewsSection,
            descriptionAdapter,
            ratingAdapter,
            buttonsSection,
            offersAdapter,
            itemAdapter,
            loadingSection
        )
        recyclerView.adapter = adapter

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each collector below runs only while the view is at least STARTED and restarts
                // after a stop; a StateFlow such as itemResource then delivers its current value
                // again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.messages.collect {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.itemUpdates.collect {
                        // Null updates are skipped.
                        if (it != null) onItemChanged(it)
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    itemResource.collect { onResourceChanged(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each value is cast to PagingData and submitted against the view's lifecycle;
                    // null is skipped.
                    viewModel.employeeDiscountViewState.collect { (it as PagingData<*>?)?.let { data -> itemAdapter.submitData(viewLifecycleOwner.lifecycle, data) } }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.offers.collect { offersAdapter.submitItems(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.actions.collect { actionsAdapter.submitItems(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.reviews.collect { reviewsSection.submitList(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The rating row shows the reviews' total and the item's rating, as the details
                    // row shows the rating, when the rating is positive.
                    viewModel.reviewsAnswer.collect { answer ->
                        val rating = itemResource.value.data?.rating
                        // For example, 12 reviews and a rating of 4.5 set the row to (12, 4.5) and
                        // rebind the details row with the rating; a rating of 0 or no loaded item
                        // leaves both as they were.
                        if (answer != null && rating != null && rating > 0.0) {
                            ratingAdapter.setItem(answer.total to rating)
                            detailsAdapter.rating = rating
                            detailsAdapter.notifyItemRangeChanged(0, 1, Any())
                        }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.hints.collect { hintsAdapter.submitItems(it) }
                }
            }
        }

        // Without an item id the item is looked up by its code
        if (arguments?.getLong(ARG_ITEM_ID, -1L) == -1L) {
            // -1 marks a missing id. A non-empty code string then goes to viewModel.selectedRegion
            // and selectedItem is not set; an empty code sets nothing.
            if (!arguments?.getString(ARG_ITEM_CODE).isNullOrEmpty()) {
                viewModel.selectedRegion.value = arguments?.getString(ARG_ITEM_CODE)
            }
            return
        }
        // For example, an id of 42 sets selectedItem to 42. With no arguments the comparison above
        // is false, and selectedItem becomes 0.
        viewModel.selectedItem.value = arguments?.getLong(ARG_ITEM_ID) ?: 0L
    }

    /** The displayed item's reviews; nothing while no item is loaded. */
    private fun openReviews() {
        itemResource.value.data?.let { navigate(ItemReviewsFragment.newInstance(it.id)) }
    }

    /**
     * Title from ARG_TITLE, or an empty string when none was passed.
     */
    override fun getTitle(context: Context): String {
        return arguments?.getString(ARG_TITLE) ?: ""
    }

    /**
     * Public access to the merged cart and favourite streams; onViewCreated also collects
     * favouriteChanges.
     */
    fun cartChanges(): Flow<Item> = cartChangesFlow

    fun favoriteChanges(): Flow<Item> = favoriteChangesFlow

    /**
     * Argument and saved-state keys. ARG_ITEM_ID is also the key of the description form's
     * argument.
     */
    companion object {
        const val ARG_IS_INFO = "args_is_info"
        const val ARG_AN_LIST = "args_an_list"
        const val ARG_ITEM_ID = "args_item_id"
        const val ARG_ITEM_CODE = "args_item_code"
        const val ARG_TITLE = "args_title"
        const val STATE_IMAGES = "state_images"
        const val STATE_MP4_TIMES = "STATE_MP4_TIMES"

        /** The instance onItemLoaded (the loaded item's reminder sheet) for callers outside the class. */
        @JvmStatic
        fun onItemLoaded(fragment: ItemDetailsFragment) = fragment.onItemLoaded()

        /**
         * The overloads differ by a Boolean info flag or a source string; all three delegate to
         * ScreenFactory and return the fragment it creates.
         */
        @JvmStatic
        fun newInstance(itemId: Long, title: String?, isInfo: Boolean): ItemDetailsFragment =
            ScreenFactory.newInfoFragment(itemId, title, isInfo)

        @JvmStatic
        fun newInstance(itemId: Long, title: String? = null, source: String): ItemDetailsFragment =
            ScreenFactory.newInstance(itemId, title, null, source)

        /** The card opened from a list, with the list's analytics section (AnList). */
        @JvmStatic
        fun newItemsFragment(itemId: Long, title: String?, anList: AnList?, source: String): ItemDetailsFragment =
            ScreenFactory.newInstance(itemId, title, anList, source)
    }
}

/*
 * Shows the shopping cart as one RecyclerView built from a ConcatAdapter of sections, with a tab
 * strip for cart types and a bottom panel holding the checkout and delivery buttons. The view
 * model's cartState is collected in onViewCreated, and its handler objects call back into
 * showCart, which fills every section from the cart check chosen by type. Clicks from the
 * sections, buttons and menu go to small handler objects, and result launchers receive the results
 * of the started activities. onCheckoutClick sends users without an account to AuthActivity first;
 * otherwise startCheckout branches on the delivery type and opens OrderCheckActivity for the cart
 * check picked by checkoutType. The first checkout request is sent only after the view model's
 * checkoutRequests flow has a subscriber.
 */
package app.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import events.AnalyticsEvent
import events.logEvent
import app.section.StateSection
import app.section.SectionUtils
import app.section.MenuSection
import app.session.DeliveryCheckoutAction
import app.ui.UiUtils
import app.ui.cart.BaseItemsSection
import app.ui.cart.CartItemsAdapter
import app.decoration.GridSpacingDecoration
import app.decoration.applyDividers
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemOffer
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logProfileTapLogin as logAuthEvent
import com.cyroren.pz.analytics.logCheckoutChooseReceivingMethod as logCheckoutEvent
import com.cyroren.pz.analytics.toCartItem
import com.cyroren.pz.databinding.FragmentCartBinding
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.valueobject.Item
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.ui.clicks
import app.ui.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements MenuProvider so the cart menu can be attached in onViewCreated and tied to the view
 * lifecycle.
 */
class CartFragment : BaseItemsSection(), MenuProvider {

    companion object

    /**
     * Both items are null until onCreateMenu runs, so every use goes through a safe call and does
     * nothing before the menu exists.
     */
    var clearMenuItem: MenuItem? = null
    var infoMenuItem: MenuItem? = null

    /**
     * Must be assigned before viewModel is first read, because the viewModels lambda reads this
     * field then and a lateinit read before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewBinding: FragmentCartBinding by viewBinding(FragmentCartBinding::bind)

    /**
     * Scoped to this fragment. The factory lambda runs only on first access, which happens through
     * sectionViewModel().
     */
    private val viewModel: CartViewModel by viewModels { viewModelFactory }

    /**
     * Each flow is built on first read by a CartDependencyProvider, which is passed this fragment
     * and an index, and is then cached by lazy.
     */
    private val loadingFlow by lazy(CartDependencyProvider(this, 0))
    private val contentFlow by lazy(CartDependencyProvider(this, 1))
    private val errorFlow by lazy(CartDependencyProvider(this, 2))
    private val emptyFlow by lazy(CartDependencyProvider(this, 3))
    private val availabilityErrorsFlow by lazy(CartDependencyProvider(this, 4))
    private val pageStateFlow by lazy(CartDependencyProvider(this, 5))
    private val loadingEventsFlow by lazy { MutableSharedFlow<Any?>() }

    /**
     * An EmptySection placed last in the list. Its primary and secondary click flows are collected
     * in onViewCreated, and showCart hides it on every call.
     */
    val orderViewModel: EmptySection by lazy { EmptySection() }
    /**
     * The provider result is cast. If it returns another type, the first read throws
     * ClassCastException.
     */
    val headerAdapter: StateSection by lazy { CartDependencyProvider(this, 7).invoke() as StateSection }
    val itemsHeaderAdapter: CartHeaderSection by lazy { CartHeaderSection() }
    val cartAdapter: ItemCartSection by lazy { ItemCartSection() }
    val offersAdapter: OffersSection by lazy { OffersSection() }
    val pagedAdapter: CartItemsAdapter by lazy { CartItemsAdapter() }
    val promocodeAdapter: PromoCodeSection by lazy { PromoCodeSection() }
    val summaryAdapter: CartFooterSection by lazy { CartFooterSection() }
    val stateAdapter: MenuSection by lazy { CartDependencyProvider(this, 8).invoke() as MenuSection }

    /**
     * Starts at -1, which matches no branch in showCart's when blocks or in startPickupCheckout.
     * With -1, startPickupCheckout launches nothing and showCart leaves the title, button text and
     * promo code section unchanged.
     */
    var checkoutType: Int = -1

    /**
     * registerForActivityResult has to run before the fragment is created, which is why the
     * launchers are property initializers. Each result goes to a FragmentResultHandler built with
     * its own index.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 0))
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 2))
    val orderCheckLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 1))

    val cartListener = CartTabSelectedListener(this)

    /**
     * Merges favorite clicks from the fixed cart list and from the paged list, so the base class
     * receives them as one stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun activityRequests(): Flow<Any?> = merge(cartAdapter.favoriteClickFlow, pagedAdapter.favoriteActionHandler)

    override fun notifyRequests(): Flow<*> = cartAdapter.notifyClickFlow

    @Suppress("UNCHECKED_CAST")
    override fun maxAvailabilityErrors(): Flow<Any?> = availabilityErrorsFlow as Flow<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun pageState(): Flow<Any?> = pageStateFlow as Flow<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun itemsUpdates(): Flow<Any?> = contentFlow as Flow<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun expirationTooltips(): Flow<Any?> = emptyFlow as Flow<Any?>

    /**
     * Finds the changed item by id in both lists and copies its state onto the object already held
     * there, then refreshes that single row. Only the paged copy also receives isNotify.
     */
    override fun onItemChanged(item: Item) {
        val adapter = cartAdapter
        // indexOfFirst returns -1 when the id is absent, and then that list is skipped. Any
        // element that is not an Item makes the cast throw.
        val adapterPosition = adapter.items.indexOfFirst { (it as Item).id == item.id }
        if (adapterPosition > -1) {
            with(adapter.getItem(adapterPosition) as Item) {
                quantityInCart = item.quantityInCart
                isFavorite = item.isFavorite
            }
            adapter.notifyRangeChanged(adapterPosition, 1, Any())
        }

        val pagedAdapter = pagedAdapter
        // The position is taken from the snapshot after nulls are filtered out, and that same
        // index is then used with getItem.
        val adapterPosition2 = pagedAdapter.differ.snapshot().filterNotNull().indexOfFirst { (it as Item).id == item.id }
        if (adapterPosition2 > -1) {
            with(pagedAdapter.getItem(adapterPosition2) as Item?) {
                this?.quantityInCart = item.quantityInCart
                this?.isFavorite = item.isFavorite
                this?.isNotify = item.isNotify
            }
            pagedAdapter.notifyRangeChanged(adapterPosition2, 1, Any())
        }
    }

    /**
     * For each id, sets quantityInCart to 0 in whichever lists hold that item and refreshes the
     * row. For example, ids [5, 9] where only 5 is in cartAdapter reset one row there. Every id
     * scans the whole list, so the work grows with ids times items.
     */
    override fun onItemsLoaded(ids: List<Long>) {
        // reset items
        val adapter = cartAdapter
        ids.forEach { id ->
            val adapterPosition = adapter.items.indexOfFirst { (it as Item).id == id }
            if (adapterPosition > -1) {
                with(adapter.getItem(adapterPosition) as Item) { quantityInCart = 0 }
                adapter.notifyRangeChanged(adapterPosition, 1, Any())
            }
        }

        val pagedAdapter = pagedAdapter
        ids.forEach { id ->
            val adapterPosition2 = pagedAdapter.differ.snapshot().filterNotNull().indexOfFirst { (it as Item).id == id }
            if (adapterPosition2 > -1) {
                (pagedAdapter.getItem(adapterPosition2) as Item?)?.quantityInCart = 0
                pagedAdapter.notifyRangeChanged(adapterPosition2, 1, Any())
            }
        }
    }

    fun onCheckoutClick() {
        // A missing account sends the user to AuthActivity, whose result goes to the handler
        // behind authLauncher. The return keeps checkout from starting in the same call.
        if (!sectionViewModel().accountRepository.hasAccount()) {
            logAuthEvent("ItemsCart")
            val intent = Intent(requireActivity(), AuthActivity::class.java)
            authLauncher.launch(intent)
            return
        }
        startCheckout()
    }

    fun startCheckout() {
        // The value is cast to String?. Null, or any value other than the two handled strings,
        // launches nothing, but the order id and analytics code after the when still runs.
        when (sectionViewModel().deliveryType.value as String?) {
            "pickup" -> {
                // Pickup with certificates, when checkoutType is not 2, first shows an alert. The
                // dialog flow is collected in the view lifecycle scope, so it is cancelled if the
                // view is destroyed.
                if (sectionViewModel().hasCertificates() && checkoutType != 2) {
                    UiUtils.showMessageDialog(requireContext(), getString(R.string.label_cart_alert))
                        .onEach(CartFlowAction(this, null, 1))
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                } else {
                    startPickupCheckout()
                }
            }
            "delivery" -> {
                logCheckoutEvent("delivery")
                val check = sectionViewModel().getCartCheck(checkoutType)
                if (check != null) {
                    // all() is true for an empty list, so an empty check goes straight to
                    // OrderCheckActivity. A single item without courier delivery shows the warning
                    // dialog instead.
                    if (!check.items.all { it.isCourierDelivery }) {
                        UiUtils.showMessageDialog(requireContext(), getString(R.string.text_has_no_delivered_items))
                            .onEach(DeliveryCheckoutAction(7, null, this, check))
                            .launchIn(viewLifecycleOwner.lifecycleScope)
                    } else {
                        // The screen receives a type string, the applied promo code name and the
                        // whole cart check. Its result goes to the handler behind
                        // orderCheckLauncher.
                        val intent = Intent(context, OrderCheckActivity::class.java)
                        intent.putExtra("arg_type", "type_delivery")
                        intent.putExtra("ARGS_PROMOCODE", promocodeAdapter.getAppliedPromoName())
                        intent.putExtra("ARGS_CART_CHECK", check)
                        orderCheckLauncher.launch(intent)
                    }
                }
            }
        }

        // A new order id is stored for every checkout attempt and reported with the checkout event
        val orderUuid = UUID.randomUUID().toString()
        // The same UUID is stored in preferences and used as the order id below. apply() writes
        // asynchronously.
        val editor = sectionViewModel().preferencesRepository.prefs.edit()
        editor.putString("prefs_order_uuid", orderUuid)
        editor.apply()

        val applicationContext = requireActivity().applicationContext
        // Items are taken from the rows cartAdapter currently shows, not from a cart check. Each
        // row is cast to Item.
        val items = cartAdapter.items.map { it as Item }
        val payload = LinkedHashMap<String, String>()
        val cartItems = items.map { it.toCartItem("ItemsCart") }
        val order = ECommerceOrder(orderUuid, cartItems)
        order.payload = payload
        val event = ECommerceEvent.beginCheckoutEvent(order)
        YandexMetrica.getReporter(applicationContext, "YOUR_APPMETRICA_API_KEY").reportECommerce(event)
    }

    override fun sectionViewModel(): CartViewModel = viewModel

    /** Switches the bottom navigation to [tabId] and opens [section] there (a cart result's follow-up screen). */
    fun openInTab(tabId: Int, section: app.ui.shell.StateSink) {
        selectTab(tabId)
        navigate(section)
    }

    /**
     * Dispatches on checkoutType. Types 0 and 1 open a pickup order with a promo code, type 2
     * opens a certificate order with pay types, and any other value does nothing. For example,
     * checkoutType 2 sends "type_cert", and -1 launches nothing.
     */
    fun startPickupCheckout() {
        logCheckoutEvent("pickup")
        val type = checkoutType
        val launcher = orderCheckLauncher
        if (type != 0 && type != 1) {
            if (type == 2) {
                val check = sectionViewModel().getCartCheck(2)
                if (check != null) {
                    val intent = Intent(context, OrderCheckActivity::class.java)
                    intent.putExtra("arg_type", "type_cert")
                    intent.putExtra("ARGS_CERTIFICATES", check.getItemsAsOrderCheckList())
                    // A null payTypes list becomes an empty ArrayList, so the extra is always
                    // present when this branch launches.
                    intent.putParcelableArrayListExtra("ARGS_PAY_TYPES", ArrayList(check.payTypes ?: emptyList()))
                    launcher.launch(intent)
                }
            }
        } else {
            val check = sectionViewModel().getCartCheck(checkoutType)
            if (check != null) {
                AnUtils.logEvent(AnalyticsEvent.PICKUP_CHECKOUT)
                val intent = Intent(context, OrderCheckActivity::class.java)
                intent.putExtra("arg_type", "type_pickup")
                intent.putExtra("ARGS_PROMOCODE", promocodeAdapter.getAppliedPromoName())
                intent.putExtra("ARGS_CART_CHECK", check)
                launcher.launch(intent)
            }
        }
    }

    /**
     * Highlights the tab whose Int tag equals type and greys the rest. A tab with no Int tag gives
     * null, which never equals type, so it is greyed. A tab without a custom view or a text1 view
     * is skipped by the safe calls.
     */
    fun showCart(type: Int) {
        val tabLayout = viewBinding.tabLayout
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val tabTextView = tab?.customView?.findViewById<TextView>(android.R.id.text1)

            val tabType = tab?.tag as? Int

            tabTextView?.setTextColor(
                ContextCompat.getColor(
                    tabLayout.context,
                    if (tabType == type) R.color.black_text_color else R.color.grey_text_color
                )
            )
        }

        // Hidden before the early return, so this section is hidden even when no check exists for
        // type.
        orderViewModel.setShown(false, false)

        // With no check for type, the method returns here and every other section keeps its
        // previous contents.
        val cartCheck = sectionViewModel().getCartCheck(type) ?: return
        val items = cartCheck.items

        // Visible only for a non-empty promo description. A null summary or description gives
        // false.
        infoMenuItem?.isVisible = cartCheck.cartSummary?.cartPromoDescription?.isNotEmpty() ?: false

        // The title, promo code and button text follow checkoutType, while the tab colors and
        // price flags follow the type argument.
        when (checkoutType) {
            0, 1 -> itemsHeaderAdapter.setTitle(getString(R.string.label_cart_items))
            2 -> itemsHeaderAdapter.setTitle(getString(R.string.label_cart_certificates))
        }

        itemsHeaderAdapter.setShown(true, false)

        cartAdapter.submitList(items, null)
        cartAdapter.setShown(true, false)

        summaryAdapter.setSummary(cartCheck.cartSummary)
        summaryAdapter.setShown(true, false)

        // promocode
        promocodeAdapter.actionsHidden = false
        // Refreshes every promo row so that the cleared actionsHidden flag is drawn.
        promocodeAdapter.notifyRangeChanged(0, promocodeAdapter.getSectionItemCount(), null)

        when (checkoutType) {
            0, 1 -> {
                promocodeAdapter.setItem(cartCheck.promocode)
                promocodeAdapter.setShown(true, false)
            }
            2 -> {
                promocodeAdapter.setItem(null)
                promocodeAdapter.setShown(false, false)
            }
        }

        // Null offers become an empty list, so the offers section is shown but has no rows.
        offersAdapter.submitList(cartCheck.offers ?: emptyList<ItemOffer>(), null)
        offersAdapter.setShown(true, false)

        viewBinding.apply {
            // When the delivery button is visible, the checkout text shrinks from 16 to 14 so that
            // both buttons fit.
            if (cartCheck.isShowDeliveryBtn) {
                deliveryButton.visibility = View.VISIBLE
                checkoutButton.textSize = 14f
            } else {
                deliveryButton.visibility = View.GONE
                checkoutButton.textSize = 16f
            }
            when (checkoutType) {
                0, 1 -> checkoutButton.text = getString(R.string.button_pickup)
                2 -> checkoutButton.text = getString(R.string.button_delivery_checkout)
            }
            bottomPanel.visibility = View.VISIBLE
        }

        // Type 2 hides the promo periods, prices and price units. Other types read showPricesState
        // once here, so a later change to it shows only after showCart runs again.
        if (type == 2) {
            cartAdapter.apply {
                showPromoPeriod = false
                notifyRangeChanged(0, getSectionItemCount(), null)
            }

            summaryAdapter.apply {
                showPrices = false
                notifyRangeChanged(0, getSectionItemCount(), null)
            }

            pagedAdapter.showPriceUnit = false
        } else {
            cartAdapter.apply {
                showPromoPeriod = sectionViewModel().showPricesState.value
                notifyRangeChanged(0, getSectionItemCount(), null)
            }

            summaryAdapter.apply {
                showPrices = sectionViewModel().showPricesState.value
                notifyRangeChanged(0, getSectionItemCount(), null)
            }

            pagedAdapter.showPriceUnit = sectionViewModel().showPricesState.value
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart
    }

    /**
     * Both items start hidden, and infoMenuItem is later shown by showCart.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_cart, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        clearMenuItem?.isVisible = false

        infoMenuItem = menu.findItem(R.id.action_info)
        infoMenuItem?.isVisible = false
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_clear -> {
                val confirmDialog = UiUtils.showConfirmDialog(
                    requireContext(),
                    getString(R.string.title_clear_cart),
                    getString(R.string.text_clear_cart)
                )

                // Only a confirmed dialog, which emits true, reaches the handler. A dismissal does
                // not.
                confirmDialog.filter { it }
                    .onEach(CartFlowAction(this, null, 2))
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                return true
            }
            R.id.action_info -> {
                val context = requireContext()
                // Falls back to an empty message when there is no check, summary or description.
                val message = sectionViewModel().getCartCheck(checkoutType)?.cartSummary?.cartPromoDescription ?: ""
                val confirmDialog = UiUtils.showMessageDialog(context, message)

                confirmDialog.launchIn(viewLifecycleOwner.lifecycleScope)
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        AnUtils.trackScreen("экран_Корзина")
        // Requests a reload on every resume. tryEmit does not suspend, so whether the value is
        // kept depends on the flow's buffer and collectors.
        sectionViewModel().cartRequests.tryEmit(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the provider is tied to viewLifecycleOwner, the menu is removed when the view is
        // destroyed and shown only while the view is RESUMED.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val binding = viewBinding

        // Stays hidden until showCart finds a cart check and makes it visible.
        binding.bottomPanel.visibility = View.GONE

        binding.tabLayout.applyDividers()

        // throttleFirst drops rapid repeat taps. Each button first goes to its own handler, and
        // then both streams are merged into one shared handler.
        val checkoutFlow = binding.checkoutButton.clicks().throttleFirst()
            .onEach(CartFlowAction(this, null, 3))

        val deliveryFlow = binding.deliveryButton.clicks().throttleFirst()
            .onEach(CartFlowAction(this, null, 4))

        merge(checkoutFlow, deliveryFlow)
            .onEach(CartFlowAction(this, null, 5))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sectionViewModel().cartState
            .onEach(CartStateLambda(5, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val contentAdapter = binding.recyclerView
        contentAdapter.layoutManager = LinearLayoutManager(this.activity)
        contentAdapter.itemAnimator = DefaultItemAnimator()
        contentAdapter.addItemDecoration(
            GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_16), 1)
        )

        // The order of the arguments to addSections sets the order of the sections on screen, from
        // top to bottom.
        val adapter = ConcatAdapter()
        SectionUtils.addSections(
            adapter,
            itemsHeaderAdapter,
            cartAdapter,
            headerAdapter,
            offersAdapter,
            stateAdapter,
            promocodeAdapter,
            summaryAdapter,
            orderViewModel
        )

        contentAdapter.adapter = adapter

        offersAdapter.offerItems
            .onEach(CartStateLambda(1, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        orderViewModel.primaryClicks.asSharedFlow()
            .onEach(CartFlowAction(this, null, 6))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        orderViewModel.secondaryClicks.asSharedFlow()
            .onEach(CartFlowAction(this, null, 7))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle stops collecting when the view drops below RESUMED and restarts when
        // it returns.
        pagedAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(CartStateLambda(2, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        promocodeAdapter.promoCodeFlow
            .onEach(CartStateLambda(3, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        promocodeAdapter.removeFlow
            .onEach(CartFlowAction(this, null, 8))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        cartAdapter.quantityChangeFlow
            .onEach(CartStateLambda(4, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // collectViewLifecycle supplies the coroutine body and is passed STARTED as the lifecycle
        // state.
        viewLifecycleOwner.lifecycleScope.launch(block = collectViewLifecycle(Lifecycle.State.STARTED))

        // The first load is triggered after every collector above has been launched.
        // cartState reads checkoutRequests (no replay) from its own coroutine once collected, so
        // the request (a null promo code) is sent when that subscription exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // first suspends until a collector exists, and then null is emitted once. If no
            // subscriber ever appears, the coroutine is cancelled together with the view.
            sectionViewModel().checkoutRequests.run { subscriptionCount.first { it > 0 }; emit(null) }
        }
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.label_cart)
    }

    @Suppress("UNCHECKED_CAST")
    override fun itemClicks(): Flow<Any?> = loadingFlow as Flow<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun snackbarMessages(): Flow<Any?> = errorFlow as Flow<Any?>
}

/*
 * Shows one order's details as a single RecyclerView list built from section adapters, and lets
 * the user pay, share, repeat, cancel, rate or open the order's info. loadOrder picks the order id
 * or the token from the arguments and asks OrderDetailsViewModel to fetch it. That happens on
 * every resume, and again after a payment result, a retry, a refresh or an update. The view
 * collects the view model's resourceFlow and hands each loaded order to showOrder and the
 * sections. Adapter clicks are flows that either call the view model or run the fragment's own
 * navigation and payment helpers. Payment goes one of three ways: an invoice through the
 * activity-scoped PaymentViewModel, SbpPaymentDialog, or PaymentFormActivity, whose result comes
 * back in onActivityResult.
 */
package ui.order_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.OrderDetailFragmentBinding
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderItem
import app.cart2.CancelOrderFragment
import app.factory.RateOrderFragment
import com.cyroren.pz.ui.order_make.PaymentFormActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import order_info.OrderInfoFragment
import payment.PaymentViewModel
import app.cart2.ScreenFactory
import app.banks.SbpPaymentDialog
import ui.adapters.DividerSection
import ui.adapters.ErrorAdapter
import ui.adapters.TitleAdapter
import ui.adapters.WrapperAdapter
import app.section.addSections as addAdapters
import app.home2.DummyAdapter as HeaderAdapter
import updates.OrderUpdates
import app.ui.dpToPx
import app.ui.UiUtils
import utils.launchInView
import app.ui.throttleFirst
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderDetailFragment : BaseFragment(), MenuProvider {

    val viewBinding by viewBinding(OrderDetailFragmentBinding::bind)

    /**
     * Must be set before orderViewModel is first read (onViewCreated or onResume). Otherwise the
     * viewModels delegate's factory lambda throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var shareMenuItem: MenuItem? = null

    val orderViewModel: OrderDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the invoice payment started here reports its statuses through the
     * same instance that onViewCreated collects.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * Empty until an order or an order number arrives; while empty, getTitle falls back to the
     * title without a number.
     */
    private var orderNumber = ""

    /**
     * The adapters below call requireContext lazily, so they must first be touched after the
     * fragment is attached; onViewCreated is where that happens.
     */
    private val errorAdapter by lazy { ErrorAdapter(requireContext()) }
    private val orderUpdates by lazy { OrderUpdates() }
    private val orderNumberHeader by lazy { TitleAdapter(requireContext()) }
    private val itemsAdapter by lazy { OrderItemsAdapter() }
    private val statusAdapter by lazy { OrderStatusAdapter(requireContext()) }
    private val deliveryAdapter by lazy { DeliveryAdapter() }
    private val promoAdapter by lazy { PromoAdapter(requireContext()) }
    private val bonusAdapter by lazy { BonusAdapter() }
    private val priceAdapter by lazy { PriceAdapter() }
    private val notesAdapter by lazy { NotesAdapter() }
    private val infoButton by lazy { ButtonAdapter(requireContext()) }
    private val payButton by lazy { ButtonAdapter(requireContext()) }
    private val shareButton by lazy { ButtonAdapter(requireContext()) }
    private val repeatButton by lazy { ButtonAdapter(requireContext()) }
    private val cancelButton by lazy { ButtonAdapter(requireContext()) }
    private val supportButton by lazy { ButtonAdapter(requireContext()) }

    /**
     * Holds the running invoice payment, so repeated pay taps don't start a second one while the
     * first is active.
     */
    private var paymentJob: Job? = null
    /**
     * Kept on the fragment rather than the view, so a view recreated from the back stack doesn't
     * jump back to the top.
     */
    private var isFirstLaunch = true

    /**
     * Reads the order currently held in resourceFlow and does nothing if none is loaded yet. Two
     * conditions must both hold for the invoice path: API 24+ and a non-empty invoice id.
     * Otherwise control falls through to formUrl. With neither an invoice id nor a formUrl, the
     * tap has no effect.
     */
    private fun startPayment() {
        val order = orderViewModel.resourceFlow.value.data
        if (order != null) {
            // Sberbank invoice payment needs API 24+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val sbolbankInvoiceId = order.sbolbankInvoiceId
                if (!sbolbankInvoiceId.isNullOrEmpty()) {
                    // An active job means a payment is already in flight; returning here drops the
                    // duplicate tap.
                    if (paymentJob?.isActive == true) {
                        return
                    }
                    paymentJob = launchInView(null) {
                        paymentViewModel.payBySberbank(order)
                    }
                    return
                }
            }
            val formUrl = order.formUrl
            if (!formUrl.isNullOrEmpty()) {
                // A link whose host is this QR host is shown in SbpPaymentDialog instead of the
                // web form. When the dialog is dismissed, the order is reloaded to pick up the new
                // status.
                if (Uri.parse(order.formUrl).host == "qr.nspk.ru") {
                    val dialog = SbpPaymentDialog()
                    dialog.arguments = bundleOf("payment_link" to order.formUrl)
                    dialog.dismissFlow
                        .onEach { loadOrder() }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                    dialog.show(childFragmentManager, "SbpDialog")
                    return
                }
                val number = order.displayNumber
                val intent = Intent(activity, PaymentFormActivity::class.java)
                intent.putExtra("extra_url", order.formUrl)
                intent.putExtra("extra_id", number)
                // The result comes back in onActivityResult under PAYMENT_REQUEST_CODE.
                startActivityForResult(intent, PAYMENT_REQUEST_CODE)
            }
        }
    }

    private fun openOrderInfo() {
        val order = orderViewModel.resourceFlow.value.data
        if (order != null) {
            val fragment = OrderInfoFragment()
            // Passes both the id and the whole order object, so the info screen gets the order
            // without having to fetch it.
            fragment.arguments = bundleOf("order_id" to order.id, "order" to order)
            navigate(fragment)
        }
    }

    override fun getLayoutId() = R.layout.order_detail_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key, whatever its bundle holds, just refetches the order.
        setFragmentResultListener(PAY_STATUS_REQUEST_KEY) { _, _ ->
            loadOrder()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from PaymentFormActivity that carries data leads on to the
        // status screen; a cancelled or empty result is ignored.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val isSuccess = data.getBooleanExtra("extra_is_success", false)
            val invoiceId = data.getStringExtra("extra_order_id")
            // A null delivery cost (a pickup order, or no order loaded) counts as none.
            val hasDelivery = (orderViewModel.resourceFlow.value.data?.deliveryCost ?: 0.0) != 0.0
            val isCertificate = orderViewModel.resourceFlow.value.data?.isCertificate == true
            showPaymentStatus(
                ScreenFactory.newOrderFragment(isSuccess, hasDelivery, invoiceId, isCertificate, null),
                isSuccess
            )
        }
    }

    /**
     * Example: with orderNumber "A12", format_order is filled with "A12"; with "" the non-id
     * string is used.
     */
    override fun getTitle(context: Context): String =
        if (orderNumber.isEmpty()) context.getString(R.string.format_order_non_id)
        else context.getString(R.string.format_order).format(orderNumber)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_order_detail, menu)
        // The share item's visibility is set here from the current order. The order collector in
        // onViewCreated updates it again when a newer order arrives. Because the provider is added
        // only for the RESUMED state, this runs again on each resume.
        shareMenuItem = menu.findItem(R.id.share)
        shareMenuItem?.let {
            val link = orderViewModel.resourceFlow.value.data?.shareLink
            it.isVisible = !link.isNullOrEmpty()
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.share -> {
            shareOrder()
            true
        }
        else -> false
    }

    private fun shareOrder() {
        // A null link (no order loaded, or no link) makes this a no-op.
        val link = orderViewModel.resourceFlow.value.data?.shareLink
        if (link != null) {
            val context = requireActivity()
            val title = getString(R.string.share_order)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            context.startActivity(Intent.createChooser(shareIntent, title))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Each click flow below is collected in the view's lifecycleScope without
        // repeatOnLifecycle. They keep running while the view exists, not only while it is
        // started, and stop when the view is destroyed.
        errorAdapter.retryClicks
            .onEach { loadOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        statusAdapter.payClicks
            .onEach { startPayment() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        statusAdapter.infoClicks
            .onEach { openOrderInfo() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // throttleFirst lets the first refresh tap of a burst through and drops the rest, so fast
        // repeated taps don't start parallel fetches.
        statusAdapter.refreshClicks.throttleFirst()
            .onEach { loadOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        itemsAdapter.itemClicks
            .onEach { orderViewModel.onItemClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        itemsAdapter.expandClicks
            .filter { isAdded }
            .onEach { orderViewModel.onItemsExpand(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        deliveryAdapter.mapClicks
            .onEach { orderViewModel.onMapClick(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The store's call icon opens the dialer with the store's number, as the contacts sheet's call does.
        deliveryAdapter.phoneClicks
            .onEach { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.phone))) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The view model is told about every details click. The adapter only opens its details
        // while the fragment is still added; otherwise the click becomes null and filterNotNull
        // drops it.
        deliveryAdapter.detailsClicks
            .onEach { orderViewModel.onDeliveryClick(it) }
            .map { if (isAdded) it else null }
            .filterNotNull()
            .onEach { deliveryAdapter.showDetails(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The price row and the bonus row share one toggle, so expanding either calls the same
        // onDetailsToggle.
        merge(priceAdapter.expandClicks, bonusAdapter.expandClicks)
            .onEach { orderViewModel.onDetailsToggle() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Wraps the price row so it can carry its own background colour, which is set on the next
        // line.
        val priceSection = WrapperAdapter(null, false, 0, priceAdapter)
        priceSection.backgroundColorRes = R.color.gray_background

        payButton.clicks
            .onEach { startPayment() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        shareButton.clicks
            .onEach { shareOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        infoButton.clicks
            .onEach { openOrderInfo() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        repeatButton.clicks
            .onEach { orderViewModel.repeatOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        cancelButton.clicks
            .onEach { openCancelOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        supportButton.clicks
            .onEach { orderViewModel.contactSupport() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        notesAdapter.rateClicks
            .onEach { openRateOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        orderUpdates.updates
            .onEach { loadOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val concatAdapter = ConcatAdapter()
        // The order here is the on-screen order from top to bottom. The header and the two
        // dividers come before the order number title, and the action buttons end the list.
        concatAdapter.addAdapters(
            HeaderAdapter(false),
            DividerSection(dpToPx(8)),
            orderNumberHeader,
            DividerSection(dpToPx(8)),
            statusAdapter,
            itemsAdapter,
            deliveryAdapter,
            promoAdapter,
            errorAdapter,
            priceSection,
            bonusAdapter,
            notesAdapter,
            infoButton,
            payButton,
            shareButton,
            repeatButton,
            cancelButton,
            supportButton,
        )
        val binding = viewBinding
        binding.list.layoutManager = LinearLayoutManager(activity)
        // With no item animator, sections that change on every order update redraw in place
        // instead of animating.
        binding.list.itemAnimator = null
        binding.list.adapter = concatAdapter

        val stateFlow = orderViewModel.resourceFlow
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only a resource with data updates the screen; a resource without an order
                    // leaves the last shown state as it was.
                    stateFlow.collect { resource ->
                        val order = resource.data
                        if (order != null) {
                            showOrder(order)
                            orderNumber = order.displayNumber.orEmpty()
                            shareMenuItem?.isVisible = !order.shareLink.isNullOrEmpty()
                            // The sections show the loaded order: its status and its lines (showOrder
                            // gives the store card only an order with a store).
                            statusAdapter.item = order
                            itemsAdapter.submitList(order.items)
                            // Scrolls to the top once, for the first order shown during this
                            // fragment's life.
                            if (isFirstLaunch) {
                                isFirstLaunch = false
                                viewBinding.list.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }

        // A line's tap (OrderDetailsViewModel.onItemClick) opens the line's sheet, whose "О товаре"
        // opens the item's card; the tag keeps a second sheet from opening over the first.
        val actions = orderViewModel.actionChannel
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    actions.filterIsInstance<OrderItem>().collect { item ->
                        if (childFragmentManager.findFragmentByTag("OrderItemDialog") == null) {
                            val sheet = OrderItemDialogFragment.newInstance(item)
                            sheet.clickEvents
                                .onEach { sheet.dismiss(); navigate(ScreenFactory.newInstance(item.id, item.name, null, "Orders")) }
                                .launchIn(viewLifecycleOwner.lifecycleScope)
                            sheet.show(childFragmentManager, "OrderItemDialog")
                        }
                    }
                }
            }
        }

        val errors = orderViewModel.errors
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A non-null error is turned into display text with
                    // UiUtils.getErrorDescription; a null error is passed on to showError as null.
                    errors.collect { error -> errorAdapter.showError(error?.let { UiUtils.getErrorDescription(it, requireContext()) }) }
                }
            }
        }

        // Lets the view model ask for a payment; the request runs the same startPayment as the pay
        // buttons.
        val paymentRequests = orderViewModel.paymentRequests
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    paymentRequests.collect { startPayment() }
                }
            }
        }

        val closeEvents = orderViewModel.closeEvents
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The view model's close event acts like a back press, so the screen leaves
                    // through the normal back stack.
                    closeEvents.collect { requireActivity().onBackPressedDispatcher.onBackPressed() }
                }
            }
        }

        val orderNumbers = orderViewModel.orderNumbers
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only this flow rewrites the number title row. orderNumber set by the order
                    // collector does not update the header by itself.
                    orderNumbers.collect {
                        orderNumber = it
                        orderNumberHeader.setTitle(getTitle(requireContext()))
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each payment status from the shared PaymentViewModel, whatever its value,
                // triggers a refetch so the shown status catches up.
                paymentViewModel.paymentStatuses.collect { loadOrder() }
            }
        }
    }

    /**
     * Hands the loaded order to the screen's sections: its status row, its item lines, the pickup
     * store's card and the price row (the total as the orders list shows it: the changed total when
     * there is one, plus delivery); the rating row while it can be rated, and the share (with a link),
     * repeat (with lines) and cancel (while it can be cancelled) rows.
     */
    private fun showOrder(order: Order) {
        statusAdapter.setItem(order)
        itemsAdapter.submitList(order.items.orEmpty())
        deliveryAdapter.setItem(order.takeIf { it.store != null })
        // Example: totalAmount 1000.0, modTotalAmount null and deliveryCost 200.0 give 1200.0.
        // With modTotalAmount 900.0 the result is 1100.0, and a null deliveryCost adds 0.0.
        priceAdapter.setItem(getString(R.string.format_price, (order.modTotalAmount ?: order.totalAmount) + (order.deliveryCost ?: 0.0)))
        // Passing null to setItem for a section stands for "not shown" in this method; each takeIf
        // gives null when its condition fails.
        notesAdapter.setItem(getString(R.string.button_rate).takeIf { order.status.canRate })
        shareButton.setItem(getString(R.string.button_share_order).takeIf { !order.shareLink.isNullOrEmpty() })
        repeatButton.setItem(getString(R.string.button_repeat_order).takeIf { !order.items.isNullOrEmpty() })
        cancelButton.setItem(getString(R.string.button_cancel_order).takeIf { order.status.canCanceled })
    }

    /** The cancel screen for the shown order, with the keys it reads; its button sends the cancellation. */
    private fun openCancelOrder() {
        // Does nothing if no order is loaded yet.
        val order = orderViewModel.resourceFlow.value.data ?: return
        val fragment = CancelOrderFragment()
        fragment.arguments = bundleOf(
            "args_order_id" to order.id,
            "args_display_order_id" to order.displayNumber,
            "args_is_certificate" to requireArguments().getBoolean(ARGS_CERTIFICATE)
        )
        navigate(fragment)
    }

    /** The rating of the shown order; RateOrderFragment and its view model read "order_id". */
    private fun openRateOrder() {
        // Does nothing if no order is loaded yet.
        val order = orderViewModel.resourceFlow.value.data ?: return
        val fragment = RateOrderFragment()
        fragment.arguments = bundleOf("order_id" to order.id)
        navigate(fragment)
    }

    override fun onResume() {
        super.onResume()
        AnUtils.trackScreen("\u044d\u043a\u0440\u0430\u043d_\u0414\u0435\u0442\u0430\u043b\u0438\u0417\u0430\u043a\u0430\u0437\u0430")
        // Refetches on every resume, so returning from payment, cancellation or rating shows the
        // fresh state.
        loadOrder()
    }

    private fun loadOrder() {
        // An id set by newInstance wins over a token. -1 is the default that marks "no id", as
        // with fragments built by newTokenFragment.
        val orderId = requireArguments().getLong(ARGS_ORDER_ID, -1L)
        val token = requireArguments().getString(ARGS_TOKEN, null)

        when {
            orderId != -1L -> {
                val viewModel = orderViewModel
                val isCertificate = requireArguments().getBoolean(ARGS_CERTIFICATE)
                // Runs in the view model's scope on the IO dispatcher, so the fetch outlives the
                // view and ends only when the view model is cleared.
                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                    viewModel.fetchOrder(orderId, isCertificate)
                }
            }
            !token.isNullOrEmpty() -> {
                val viewModel = orderViewModel
                val isCertificate = requireArguments().getBoolean(ARGS_CERTIFICATE)
                viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                    viewModel.fetchOrderByToken(token, isCertificate)
                }
            }
            else -> errorAdapter.showError("Invalid parameters for order")
        }
    }

    companion object {
        const val ARGS_ORDER_ID = "args_order_id"
        const val ARGS_TOKEN = "args_token"
        const val ARGS_CERTIFICATE = "args_certificate"

        /**
         * The key whose fragment result (registered in onCreate) triggers a reload.
         */
        const val PAY_STATUS_REQUEST_KEY = "pay_status_request_key"

        /**
         * Request code for PaymentFormActivity, checked in onActivityResult.
         */
        const val PAYMENT_REQUEST_CODE = 200

        /** The order by id (the orders list, the checkout's payment step); keys as onViewCreated reads them. */
        fun newInstance(orderId: Long, isCertificate: Boolean, isViewed: Boolean = true) = OrderDetailFragment().apply {
            // The token key is absent, so loadOrder takes the id branch.
            arguments = bundleOf(ARGS_ORDER_ID to orderId, ARGS_CERTIFICATE to isCertificate, "args_is_viewed" to isViewed)
        }

        /** The order by its token (a deep link's uuid), never as a certificate. */
        fun newInstance(token: String) = newTokenFragment(token)

        fun newTokenFragment(token: String) = OrderDetailFragment().apply {
            // ARGS_ORDER_ID is absent, so loadOrder reads -1 and falls to the token branch.
            arguments = bundleOf(ARGS_TOKEN to token, ARGS_CERTIFICATE to false)
        }
    }
}

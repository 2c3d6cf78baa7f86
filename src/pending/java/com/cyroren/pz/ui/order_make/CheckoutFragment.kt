/*
 * Runs the checkout screen for three kinds of order: store pickup, courier delivery or certificate
 * purchase. Which one depends on which arguments the companion factories put in. onCreate reads
 * those arguments into fields and seeds the view model's selected payment type. onViewCreated then
 * builds one RecyclerView from a ConcatAdapter of section adapters and wires their click, focus
 * and selection flows. A button click passes contact, option and type validation, then goes
 * through validateAndPay (auth or client update) to processPayment, which branches on the selected
 * payment type id. handleOrders routes the created orders to a payment form activity, an
 * SbpDialog, the SPay SDK or a result screen, and results come back through the activity result
 * launcher, onActivityResult or fragment result listeners.
 */
package com.cyroren.pz.ui.order_make

import adapters.addAdapters

import analytics.Analytics
import analytics.AnalyticsEvent

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import auth.ConfirmCodeFragment

import base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import checkout.AddressAdapter
import checkout.CertificatesAdapter
import checkout.CheckoutButtonAdapter
import checkout.CheckoutViewModel
import checkout.ItemsAdapter
import checkout.PaymentOptionsAdapter
import checkout.PaymentTypesAdapter
import checkout.PickupDateAdapter
import checkout.StoreAdapter

import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentCheckoutBinding
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderDeliveryCost
import com.cyroren.pz.valueobject.OrderPayment
import com.cyroren.pz.valueobject.PaymentType
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import di.AbstractFactory

import googlepay.GooglePayHelper
import googlepay.PaymentsUtil

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import main.MainViewModel

import orders.OrdersFragment

import org.json.JSONException
import org.json.JSONObject

import payment.PaymentResultFragment

import sbp.SbpDialog

import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult

import success.OrderSuccessFragment

import utils.CheckoutTracker
import utils.KeyboardUtils
import utils.StringUtils
import utils.showError

/**
 * Keeps the order mode in nullable fields filled in onCreate. The lazily built section adapters
 * read those fields on first use, so they must not be touched before onCreate has run.
 */
class CheckoutFragment : BaseFragment() {
    /**
     * Set only when the arguments contain ARGS_STORE; non-null means pickup mode, and its payment
     * types may be sorted, cleaned or lose Google Pay in place.
     */
    private var store: OrderCheckResponseStore? = null
    /**
     * Set only in delivery mode; its items, amounts and courier id feed the items section, the
     * Google Pay amount and createOrder.
     */
    private var deliveryCost: OrderDeliveryCost? = null
    private var deliveryAddress: DeliveryAddress? = null
    /**
     * True only when the arguments carry ARGS_IS_CERTIFICATE as true, which only the create
     * factory does.
     */
    private var isCertificate: Boolean = false
    /**
     * Read from the arguments in onViewCreated rather than onCreate, so it stays null until the
     * view exists.
     */
    private var certificates: OrderCheckResponseItemList? = null
    /**
     * Set when handleOrders opens the success screen for a non-certificate order; onPause then
     * skips the checkout exit event.
     */
    private var orderPlaced = false

    /**
     * Used by the checkoutViewModel factory lambda, so it must be injected before
     * checkoutViewModel is first read; onCreate reads it when it seeds the payment type.
     */
    @Inject
    lateinit var abstractFactory: AbstractFactory

    /**
     * Created in onViewCreated; processPayment's Google Pay branch uses it, and the only path
     * there runs after the view exists.
     */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * A fresh random id for a new screen, or the id restored from saved state. It is passed to
     * every createOrder, createCertificateOrder and logPurchase call, so a recreated fragment
     * keeps the same id.
     */
    private var uuid: String? = null
    /**
     * name, email and phone are taken from the contact form in onPause, written in
     * onSaveInstanceState, read back in onCreate and given to the contact form in onViewCreated.
     */
    private var name: String? = null
    private var email: String? = null
    private var phone: String? = null

    /**
     * Scoped to this fragment; the factory gets the fragment arguments, so the view model sees the
     * same mode data.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels {
        abstractFactory.create(this, arguments)
    }

    /**
     * Activity-scoped, so the order-created event posted in handleOrders reaches other screens
     * that share the activity.
     */
    private val ordersViewModel: MainViewModel by activityViewModels()

    val viewBinding: FragmentCheckoutBinding by viewBinding(FragmentCheckoutBinding::bind)

    /**
     * Visibility is fixed when the adapter is first built, which happens in onViewCreated after
     * onCreate has set store.
     */
    private val storeState by lazy {
        StoreAdapter().apply {
            setVisible(store != null)
        }
    }
    private val addressState by lazy {
        AddressAdapter().apply {
            setVisible(deliveryAddress != null)
        }
    }
    /**
     * Shown only in certificate mode; paymentOptionsState below follows the same flag.
     */
    private val certificateState by lazy {
        CertificatesAdapter().apply {
            setVisible(isCertificate)
        }
    }
    private val pickupDateState by lazy { PickupDateAdapter() }
    /**
     * Also serves as an adapter section in the ConcatAdapter. It supplies the contact fields,
     * validation and focus requests.
     */
    private val contactForm by lazy { ContactFormViewModel() }
    private val paymentOptionsState by lazy {
        PaymentOptionsAdapter().apply {
            setVisible(isCertificate)
        }
    }
    private val itemsState by lazy { ItemsAdapter() }
    private val paymentTypesState by lazy { PaymentTypesAdapter() }
    /**
     * On first use, reads delivery mode and the payment type that onCreate put in the view model.
     */
    private val buttonState by lazy {
        CheckoutButtonAdapter().apply {
            setDelivery(deliveryCost != null)
            setItem(checkoutViewModel.selectedPaymentType.value)
        }
    }

    /**
     * Filled from ARGS_PAY_TYPES in onCreate; in certificate mode it is the only source for the
     * payment types section.
     */
    private var certificatePayTypes: List<PaymentType> = emptyList()

    /**
     * Registered when the fragment is constructed, because AndroidX requires result launchers to
     * be registered before the fragment is created. Results go to handleActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult,
    )

    /**
     * Each factory sets a different set of argument keys. onCreate tests those keys with
     * containsKey to pick the mode.
     */
    companion object Factory {
        private const val ARGS_STORE = "arg_store"
        private const val ARGS_CERTIFICATES = "ARGS_CERTIFICATES"
        private const val ARGS_IS_CERTIFICATE = "ARGS_IS_CERTIFICATE"
        private const val ARGS_PROMOCODE = "ARGS_PROMOCODE"
        private const val ARGS_DELIVERY_ADDRESS = "ARGS_DELIVERY_ADDRESS"
        private const val ARGS_DELIVERY_COST = "ARGS_DELIVERY_COST"
        private const val ARGS_PHONE = "ARGS_PHONE"
        private const val ARGS_NAME = "ARGS_NAME"

        // onActivityResult acts only on this request code; any other code is ignored.
        const val REQUEST_GOOGLE_PAY_PAYMENT_DATA = 991
        private const val ARGS_CART_CHECK = "ARGS_CART_CHECK"
        private const val ARGS_PAY_TYPES = "ARGS_PAY_TYPES"
        // Certificate mode: onCreate requires ARGS_PAY_TYPES whenever ARGS_IS_CERTIFICATE is
        // present, and this factory always provides it.
        fun create(
            certificates: OrderCheckResponseItemList,
            payTypes: List<PaymentType>
        ) = CheckoutFragment().apply {
            arguments = bundleOf(
                ARGS_IS_CERTIFICATE to true,
                ARGS_CERTIFICATES to certificates,
                ARGS_PAY_TYPES to payTypes
            )
        }

        // Even when store is null, bundleOf still stores the key, so containsKey passes in
        // onCreate and store stays null.
        fun createStore(store: OrderCheckResponseStore?, promocode: String?) = CheckoutFragment().apply {
            arguments = bundleOf(
                ARGS_STORE to store,
                ARGS_PROMOCODE to promocode,
            )
        }

        // name, phone, promocode and cartCheck are read again in the payment type collector for
        // checkDeliveryCost, which force-unwraps cartCheck.
        fun createDelivery(
            deliveryCost: OrderDeliveryCost?,
            deliveryAddress: DeliveryAddress?,
            name: String,
            phone: String,
            promocode: String?,
            cartCheck: CartCheck
        ) = CheckoutFragment().apply {
            arguments = bundleOf(
                ARGS_DELIVERY_COST to deliveryCost,
                ARGS_DELIVERY_ADDRESS to deliveryAddress,
                ARGS_NAME to name,
                ARGS_PHONE to phone,
                ARGS_DELIVERY_ADDRESS to deliveryAddress,
                ARGS_PROMOCODE to promocode,
                ARGS_CART_CHECK to cartCheck
            )
        }
    }

    override fun getLayoutId(): Int = 2131558529

    // Collects the flow while the view lifecycle is at least started.
    private inline fun <T> Flow<T>.collectOnStarted(crossinline action: suspend (T) -> Unit) {
        // The view lifecycle owner is captured at call time, so this may only be called while a
        // view exists. Collection stops when the view drops below STARTED and collect starts again
        // each time it returns to STARTED.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here so that processPayment's Google Pay branch can use it.
        paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity())
        store?.let { store ->
            if (store.paymentTypesHasGooglePay()) {
                // The readiness check answers through a callback, so Google Pay may be removed
                // from the store after the payment types section below has already received the
                // list.
                GooglePayHelper.isReadyToPay(paymentsClient) { isReady ->
                    if (!isReady) {
                        store.removeGooglePay()
                    }
                }
            }
        }

        // The resize mode is set on the host activity's window, so the list shrinks above the
        // keyboard instead of being covered.
        with(requireActivity().window) {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        // Focus is cleared before leaving, so the contact field does not keep focus while the
        // screen goes back.
        storeState.changeStoreClicks().onEach {
            contactForm.clearFocus()
            navigateBack()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        addressState.changeAddressClicks().onEach {
            navigateBack()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // pickupDate is taken as seconds: 1_000 becomes 1_000_000 ms. In delivery mode the date is
        // now and cannot be changed; in certificate mode no date is set.
        if (store != null) {
            pickupDateState.setItem(store?.let { it.pickupDate * 1000L } ?: System.currentTimeMillis())
        } else if (deliveryAddress != null) {
            pickupDateState.setChangeable(false)
            pickupDateState.setItem(System.currentTimeMillis())
        }

        // Seeds the form with values restored from saved state; applyClientData overwrites them
        // once the client loads.
        contactForm.setItem(ContactFormViewModel.ContactInfo(name ?: "", email ?: "", phone))
        // Each request pairs a view with its position in the combined list. The list scrolls there
        // first, because the layout manager below refuses to scroll on focus changes.
        contactForm.focusRequests().onEach {
            viewBinding.recyclerView.apply {
                scrollToPosition(it.second)
                it.first.requestFocus()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Same scroll-then-focus handling for focus requests from the payment options section.
        processPaymentFlow().onEach {
            viewBinding.recyclerView.apply {
                scrollToPosition(it.second)
                it.first.requestFocus()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The debounce passes on only the last selection made within 500 ms. That selection
        // updates the view model, the button and bonus visibility, and in delivery mode it asks
        // the server for the delivery cost again.
        paymentTypeFlow().onEach {
            checkoutViewModel.selectedPaymentType.value = it
            buttonState.setItem(it)
            // Bonuses show only when the city allows the bonus program and the selected type id is
            // 2; with id 4 they stay hidden even if the city allows them.
            itemsState.setBonusProgramVisible(
                checkoutViewModel.city.value?.let { city ->
                    city.isShowBonusProgram && checkoutViewModel.selectedPaymentType.value?.id == 2
                } ?: false
            )
            if (deliveryAddress != null) {
                checkoutViewModel.checkDeliveryCost(
                    deliveryAddress,
                    requireArguments().getString(ARGS_NAME) ?: "",
                    requireArguments().getString(ARGS_PHONE) ?: "",
                    requireArguments().getParcelable<CartCheck>(ARGS_CART_CHECK)!!,
                    requireArguments().getString(ARGS_PROMOCODE) ?: "",
                    SPaySdkApp.getInstance().isReadyForSPaySdk(requireContext())
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Authorization is read only once here, so a later change is not reflected on the button
        // until the view is rebuilt.
        buttonState.setAuthorized(checkoutViewModel.isAuthorized())

        // Each validator runs only if the ones before it passed. If the contact form is invalid,
        // the payment options and types are never checked.
        buttonState.clicks()
            .onEach { contactForm.clearFocus() }
            .map { contactForm.isValid() }
            .filter { it }
            .map { paymentOptionsState.isValid() }
            .filter { it }
            .map { paymentTypesState.isValid() }
            .filter { it }
            .onEach {
                // Only a store can carry an ordering alert. The user must confirm it before
                // payment, and the negative button simply closes the dialog.
                if (store?.orderingAlertMsg != null) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(store?.orderingAlertMsg)
                        .setNegativeButton(2131951710) { _, _ -> }
                        .setPositiveButton(2131951741) { _, _ -> validateAndPay() }
                        .show()
                } else {
                    validateAndPay()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The order of these adapters sets the order of sections on screen and the positions used
        // by the focus request scrolls.
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapters(
            storeState,
            addressState,
            certificateState,
            pickupDateState,
            contactForm,
            paymentOptionsState,
            itemsState,
            paymentTypesState,
            buttonState
        )

        viewBinding.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(activity) {
                // Focus changes do not scroll the list; scrolling is done explicitly.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean = false
            }
            itemAnimator = DefaultItemAnimator()
            adapter = concatAdapter
        }

        // Filtering sets each group's items in place and returns the same group, so
        // store.itemsList also keeps only available items. submitOrder and handlePaymentData later
        // send that list: a group of 3 with 1 unavailable sends 2.
        store?.let { theStore ->
            storeState.setItem(store)

            itemsState.submitList(
                theStore.itemsList.map {
                    it.items = it.items.filter { it.available }
                    it
                }
            )

            // The section shows only if the minimum order amount (0 when unset) is at most the
            // store amount and there are at least two types. A minimum of 500 with an amount of
            // 400 hides it.
            if (!theStore.isHasDelivery) {
                paymentTypesState.apply {
                    setVisible((checkoutViewModel.minOrderAmount.value ?: 0) <= theStore.amount && theStore.paymentTypes.size > 1)
                    setItem(theStore.paymentTypes)
                }
            }
        }

        if (deliveryAddress != null) {
            addressState.setItem(deliveryAddress!!)
        }

        // Same filtering in delivery mode. The delivery fee is shown with the items, and an empty
        // item list hides the items section and leaves the payment types unset.
        deliveryCost?.let { deliveryCost ->
            if (deliveryCost.itemsList.isNotEmpty()) {
                itemsState.submitList(
                    deliveryCost.itemsList.map {
                        it.items = it.items.filter { it.available }
                        it
                    }
                )

                itemsState.setDeliveryCost(deliveryCost.deliveryCost)

                paymentTypesState.apply {
                    setVisible((checkoutViewModel.minOrderAmount.value ?: 0) <= deliveryCost.amount && deliveryCost.paymentTypes.size > 1)
                    setItem(deliveryCost.paymentTypes)
                }
            } else {
                itemsState.setVisible(false)
            }
        }
        // In certificate mode the certificate bundle is the single items entry, and the payment
        // types from the arguments are always visible.
        if (isCertificate) {
            certificates = arguments?.getParcelable<OrderCheckResponseItemList>(ARGS_CERTIFICATES)
            certificates?.let { certificates ->
                itemsState.submitList(listOf(certificates))
            }
            paymentTypesState.setItem(certificatePayTypes)
            paymentTypesState.setVisible(true)
        }

        // These collectors run only while the view is STARTED, so results that arrive earlier are
        // handled when the view starts again.
        checkoutViewModel.client.collectOnStarted { res ->
            applyClientData(res)
        }
        checkoutViewModel.city.collectOnStarted {
            applyCity(it)
        }
        checkoutViewModel.orders.collectOnStarted { res ->
            handleOrders(res)
        }
        checkoutViewModel.authResult.collectOnStarted { authResource ->
            handleAuthResource(authResource)
        }
        // Emitted after updateClient in validateAndPay; payment then goes ahead with the updated
        // contact data.
        checkoutViewModel.clientUpdated.collectOnStarted {
            processPayment()
        }
        checkoutViewModel.errors.collectOnStarted {
            it.showError(requireContext())
        }
        // Repeats the visibility rule used when the view was set up each time the minimum changes,
        // for the store and the non-empty delivery cases.
        checkoutViewModel.minOrderAmount.collectOnStarted { minAmount ->
            store?.let {
                if (!it.isHasDelivery) {
                    paymentTypesState.setVisible((minAmount ?: 0) <= it.amount && it.paymentTypes.size > 1)
                }
            }
            deliveryCost?.let {
                if (it.itemsList.isNotEmpty()) {
                    paymentTypesState.setVisible((minAmount ?: 0) <= it.amount && it.paymentTypes.size > 1)
                }
            }
        }
        checkoutViewModel.paymentOptions.collectOnStarted {
            paymentOptionsState.setItem(it)
        }

        // Pickup info comes from the view model only without a delivery address; delivery shows a
        // fixed string.
        if (deliveryAddress == null) {
            checkoutViewModel.pickupInfo.collectOnStarted {
                pickupDateState.setInfo(it)
            }
        } else {
            pickupDateState.setInfo(resources.getString(R.string.pickup_info))
        }
    }

    /**
     * Drives the button's loading state. On success it opens code confirmation, whose result
     * arrives through the confirm_code_request_key listener set in onCreate and then calls
     * processPayment.
     */
    private fun handleAuthResource(res: Resource<AuthResponse>) {
        setLoading(res.isLoading)
        when (res.status) {
            Resource.Status.SUCCESS -> {
                res.data?.run {
                    openFragment(ConfirmCodeFragment.newInstance(phone, session, nextTry.toInt(), true, "TYPE_AUTH", typeRegister, null))
                }
            }
            Resource.Status.ERROR -> res.error?.let { it.showError(requireContext()) }
            else -> Unit
        }
    }

    /**
     * A null city leaves bonus visibility as it was; otherwise it uses the same rule as the
     * payment type collector.
     */
    private fun applyCity(city: City?) {
        city?.let {
            itemsState.setBonusProgramVisible(it.isShowBonusProgram && checkoutViewModel.selectedPaymentType.value?.id == 2)
        }
    }

    fun setLoading(isLoading: Boolean) {
        buttonState.setLoading(isLoading)
    }

    /**
     * Only successful results are handled. A null client means no account: bonuses become 0 and
     * the contact form is shown.
     */
    private fun applyClientData(res: Resource<Client>) {
        if (res.isSucceed) {
            val client = res.data
            if (client == null) {
                itemsState.setAvailableBonuses(0)
                contactForm.setVisible(true)
            } else {
                var bonuses = client.bonuses.toInt()
                // In delivery mode the balance is capped by amountMaxBonuses: a balance of 300
                // with a cap of 200 gives 200, and a cap of 0 gives 0.
                deliveryCost?.let { dc ->
                    if (dc.amountMaxBonuses < bonuses) {
                        bonuses = dc.amountMaxBonuses.toInt()
                    }
                    itemsState.setAvailableBonuses(bonuses)
                }

                // The store cap applies only when it is positive; with a cap of 0 this branch is
                // skipped and no available bonus amount is set here.
                if (store != null && store!!.amountMaxBonuses > 0) {
                    if (store!!.amountMaxBonuses < bonuses) {
                        bonuses = store!!.amountMaxBonuses
                    }
                    itemsState.setAvailableBonuses(bonuses)
                }

                contactForm.setItem(ContactFormViewModel.ContactInfo(client.name ?: "", client.email ?: "", client.phone))

                // Without an email the form stays visible with the phone field hidden; with an
                // email the whole form is hidden.
                if (client.email.isNullOrEmpty()) {
                    contactForm.setVisible(true)
                    contactForm.setPhoneVisible(false)
                } else {
                    contactForm.setVisible(false)
                }
            }
        }
    }

    /**
     * Gives the amount to charge through Google Pay, with used bonuses subtracted. Delivery adds
     * the fee: 1000 + 200 - 150 = 1050. Certificates sum their item prices and are not reduced by
     * bonuses.
     */
    private fun calculateAmount(): Double {
        val bonuses = if (itemsState.isBonusesUsed()) itemsState.getBonuses() else 0
        val amount = if (store != null) {
            store!!.amount
        } else {
            val cost = deliveryCost
            if (cost == null) {
                if (!isCertificate) {
                    // Reached only if there is no store, no delivery cost and the order is not a
                    // certificate order.
                    throw IllegalStateException("store or deliveryCost must not be null or order must be isCertificate")
                }
                return certificates!!.items.sumOf { it.price }
            }
            cost.amount + cost.deliveryCost
        }
        return amount - bonuses
    }

    /**
     * The 500 ms debounce keeps quick taps on payment types from triggering several delivery cost
     * checks.
     */
    private fun paymentTypeFlow() = paymentTypesState.selectedTypes().debounce(500L)

    private fun processPaymentFlow(): Flow<Pair<View, Int>> {
        return paymentOptionsState.focusRequests()
    }

    /**
     * argType1 is not used; the same title string is always returned.
     */
    override fun getTitle(
        context: Context,
        argType1: Int
    ): CharSequence {
        return context.getString(R.string.fragment_simple_options_attachment_title_default)
    }

    /**
     * On success it posts the order-created event, saves the first order's banner under
     * flocktory_banner and posts the orders. It then picks the payment path from the selected type
     * and the order list.
     */
    private fun handleOrders(res: Resource<List<Order>>) {

        setLoading(res.isLoading)

        when (res.status) {
            Resource.Status.SUCCESS -> {
                val orders = res.data ?: emptyList()
                ordersViewModel.orderCreatedEvent.post(Unit)
                val bannerOrder = orders.firstOrNull()
                val banner = bannerOrder?.banner
                checkoutViewModel.savedStateHandle.set("flocktory_banner", banner)
                checkoutViewModel.createdOrders.post(orders)

                // SberPay
                if (checkoutViewModel.selectedPaymentType.value?.id == 7) {
                    payWithSber(orders.last())
                    return
                }
                // A payment form or SbpDialog opens only for exactly one order with a URL. Two
                // orders, or one without a URL, go straight to success, or to the orders list with
                // argument 1 for certificates.
                if (orders.size == 1 && !orders.last().formUrl.isNullOrEmpty()) {
                    when (checkoutViewModel.selectedPaymentType.value?.id) {
                        6 -> {
                            orders.last().apply { showSbpDialog(formUrl ?: "") }
                        }

                        else -> {
                            orders.last().apply {
                                startPayment(OrderPayment(formUrl ?: "", displayNumber, banner))
                            }
                        }
                    }

                } else {
                    if (!isCertificate) {
                        orderPlaced = true
                        openFragment(OrderSuccessFragment.newInstance(checkoutViewModel.flocktoryBanner.value))
                    } else {
                        replaceFragment(OrdersFragment.newInstance(1), true)
                    }
                }

            }
            Resource.Status.ERROR -> res.error?.let { it.showError(requireContext()) }
            else -> Unit
        }
    }

    /**
     * The payment is kept in the view model so that a repeat_payment result can reopen the same
     * form later.
     */
    private fun startPayment(order: OrderPayment) {
        checkoutViewModel.orderPayment = order
        openPaymentForm()
    }

    /**
     * Does nothing when no payment is stored or its URL is empty.
     */
    private fun openPaymentForm() {
        checkoutViewModel.orderPayment?.let {
            if (it.formUrl.isNotEmpty()) {
                val intent = Intent(activity, PaymentFormActivity::class.java)
                intent.putExtra("extra_url", it.formUrl)
                intent.putExtra("extra_id", it.displayNumber)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Only RESULT_OK with data opens the result screen. A cancelled form leaves the user on
     * checkout, and a missing success extra counts as a failure.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val success = data.getBooleanExtra("extra_is_success", false)
                val idOrder = data.getStringExtra("extra_order_id")
                val banner = checkoutViewModel.flocktoryBanner.value
                openFragment(PaymentResultFragment.newInstance(success, deliveryCost != null, idOrder, isCertificate, banner))
            }
        }
    }

    /**
     * Receives the Google Pay result started by GooglePayHelper.requestPayment: success is turned
     * into an order, cancel shows a toast, and an AutoResolveHelper error shows a dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_GOOGLE_PAY_PAYMENT_DATA -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let { paymentData ->
                            handlePaymentData(paymentData)
                        }
                    }

                    Activity.RESULT_CANCELED -> Toast.makeText(
                        requireActivity(),
                        "Оплата отменена пользователем",
                        Toast.LENGTH_SHORT
                    ).show()

                    AutoResolveHelper.RESULT_ERROR -> AutoResolveHelper.getStatusFromIntent(data)
                        ?.let { status ->
                            showStatusError(status)
                        }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Shows the Google Play services status message with its numeric code.
     */
    private fun showStatusError(status: Status) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_PZ_MaterialAlertDialog)
            .setMessage(
                """
                    ${status.statusMessage}
                    Error code: ${status.status}
                    """.trimIndent()
            )
            .setPositiveButton(android.R.string.ok, ::dismissDialog)
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
    /**
     * Takes paymentMethodData.tokenizationData.token from the PaymentData JSON and encodes its
     * UTF-8 bytes as Base64. DEFAULT flags wrap lines, so newlines are removed to get one
     * continuous token string.
     */
    private fun handlePaymentData(paymentData: PaymentData) {
        val paymentInformation = paymentData.toJson()

        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val paymentToken = paymentMethodData.getJSONObject("tokenizationData").getString("token")
            val bytes: ByteArray = paymentToken.toByteArray(Charset.forName("UTF-8"))
            val base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
            val token = base64.replace("\n", "")
            if (!isCertificate) {
                // Builds the order as submitOrder does, but with the Google Pay token attached.
                val bonuses = if (itemsState.isBonusesUsed()) itemsState.getBonuses() else 0
                checkoutViewModel.createOrder(
                    uuid,
                    store?.storeId,
                    deliveryCost?.deliveryCourierId,
                    store?.itemsList ?: deliveryCost?.itemsList ?: emptyList(),
                    bonuses,
                    token,
                    arguments?.getString(ARGS_PROMOCODE) ?: ""
                )
            } else {
                certificates?.let {
                    checkoutViewModel.createCertificateOrder(
                        uuid,
                        it,
                        paymentOptionsState.getSelectedOption(),
                        token
                    )
                }
            }
        } catch (escceon: JSONException) {
            // Parse failures are only logged, so no order is created and the user sees no message.
            Log.e("DEBUG_TAG", "handle payment error: $escceon")
        } catch (e: UnsupportedEncodingException) {
            Log.e("DEBUG_TAG", "handle payment error: $e")
        }
    }

    /**
     * Fragment result listeners are registered here rather than with the view, so results
     * delivered while the view is gone are still received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("confirm_code_request_key") { requestKey, bundle ->
            val result = bundle.getBoolean("confirm_code_request_key", false)
            if (result) {
                processPayment()
            }
        }

        setFragmentResultListener("pay_status_request_key") { requestKey, bundle ->
            if (requestKey == "pay_status_request_key") {
                // repeat_payment reopens the stored payment form; any other status goes to the
                // orders list, with argument 1 for certificates and 0 otherwise.
                if (bundle.getBoolean("repeat_payment")) {
                    openPaymentForm()
                } else {
                    replaceFragment(OrdersFragment.newInstance(if (isCertificate) 1 else 0), true)
                }
            }
        }

        if (arguments != null && arguments!!.containsKey(ARGS_STORE)) {
            store = arguments?.getParcelable<OrderCheckResponseStore>(ARGS_STORE)
            store?.let {
                // Payment types are sorted by id in place before cleaning and before the default
                // is chosen, so the default is picked from the sorted list.
                store?.paymentTypes?.apply { sortBy { it.id } }
                store?.cleanPaymentTypes()
                store?.let {
                    checkoutViewModel.selectedPaymentType.value = it.getDefaultPayType()
                }
            }

        }

        if (arguments != null && arguments!!.containsKey(ARGS_DELIVERY_COST)) {
            deliveryCost = arguments?.getParcelable<OrderDeliveryCost>(ARGS_DELIVERY_COST)
            // Delivery and certificate arguments are read after the store, so if keys from several
            // modes were present the last one would set the selected type.
            checkoutViewModel.selectedPaymentType.value = deliveryCost?.getDefaultPayType()
        }

        if (arguments != null && arguments!!.containsKey(ARGS_DELIVERY_ADDRESS)) {
            deliveryAddress = arguments?.getParcelable<DeliveryAddress>(ARGS_DELIVERY_ADDRESS)
        }
        if (arguments != null && arguments!!.containsKey(ARGS_IS_CERTIFICATE)) {
            isCertificate = arguments?.getBoolean(ARGS_IS_CERTIFICATE) == true
            certificatePayTypes = arguments?.getParcelableArrayList<PaymentType>(ARGS_PAY_TYPES)!!
            // An empty pay type list leaves the selected type null; processPayment then matches no
            // branch.
            checkoutViewModel.selectedPaymentType.value = certificatePayTypes.getOrNull(0)
        }
        // Only uuid is generated for a new screen; name, email and phone stay null until restored
        // or read from the form.
        if (savedInstanceState == null) {
            uuid = UUID.randomUUID().toString()
        } else {
            uuid = savedInstanceState.getString("uuid")
            name = savedInstanceState.getString("name")
            email = savedInstanceState.getString("email")
            phone = savedInstanceState.getString("phone")
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("экран_ОформлениеЗаказа")

    }

    /**
     * Logs the exit event unless an order was placed. The form values are read only while it is
     * bound, so onSaveInstanceState, which runs after onPause, saves the latest input.
     */
    override fun onPause() {
        if (!orderPlaced) {
            Analytics.logEvent(AnalyticsEvent.CHECKOUT_EXIT)
        }
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        super.onPause()
        if (contactForm.isBound()) {
            name = contactForm.getName()
            email = contactForm.getEmail()
            phone = contactForm.getPhone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("uuid", uuid)
        outState.putString("name", name)
        outState.putString("email", email)
        outState.putString("phone", phone)
        super.onSaveInstanceState(outState)
    }

    /**
     * Branches on the selected payment type id; a null id or one not listed does nothing. Ids 1
     * and 5 need store and delivery mode respectively, and id 4 goes on to onActivityResult.
     */
    private fun processPayment() {
        when (checkoutViewModel.selectedPaymentType.value?.id) {
            1 -> {

                // Today and delivery item amounts are logged as two separate purchases under the
                // same uuid when each is positive.
                store?.let { store ->

                    if (store.amountTodayItems > 0.0) {
                        Analytics.logPurchase(uuid, store.amountTodayItems)
                    }

                    if (store.amountDeliveryItems > 0.0) {
                        Analytics.logPurchase(uuid, store.amountDeliveryItems)
                    }

                    CheckoutTracker.track(requireActivity())
                    Analytics.logEvent(AnalyticsEvent.ORDER_SUBMIT)
                    if (arguments != null && arguments!!.containsKey(ARGS_DELIVERY_ADDRESS)) {
                        Analytics.logEvent(AnalyticsEvent.ORDER_DELIVERY)
                    } else {

                        Analytics.logEvent(AnalyticsEvent.ORDER_PICKUP)
                    }
                    // Takes the store id from the store section and the items from the items
                    // section, with no courier, no bonuses and no token.
                    checkoutViewModel.createOrder(
                        uuid,
                        storeState.getItem()?.storeId,
                        null,
                        itemsState.getItems(),
                        0,
                        null,
                        arguments?.getString(ARGS_PROMOCODE) ?: ""
                    )
                }
            }
            // Both ids go through submitOrder; handleOrders then opens an SbpDialog for id 6 or
            // the payment form otherwise.
            2, 6 -> {
                submitOrder()
            }
            4 -> {
                // The amount comes from calculateAmount at click time, so bonuses chosen at that
                // moment are already subtracted.
                GooglePayHelper.requestPayment(
                    requireActivity(),
                    paymentsClient,
                    calculateAmount()
                )
            }
            5 -> {
                deliveryCost?.let { deliveryCost ->
                    if (deliveryCost.amountItems > 0.0) {
                        Analytics.logPurchase(uuid, deliveryCost.amountItems)
                    }

                    CheckoutTracker.track(requireActivity())
                    Analytics.logEvent(AnalyticsEvent.ORDER_SUBMIT)

                    checkoutViewModel.createOrder(
                        uuid,
                        null,
                        deliveryCost.deliveryCourierId,
                        deliveryCost.itemsList,
                        0,
                        null,
                        arguments?.getString(ARGS_PROMOCODE) ?: ""
                    )
                }
            }
            // Creates the order without bonuses or token; payment happens afterwards in
            // handleOrders through payWithSber.
            7 -> {
                checkoutViewModel.createOrder(
                    uuid,
                    storeState.getItem()?.storeId,
                    deliveryCost?.deliveryCourierId,
                    itemsState.getItems(),
                    0,
                    null,
                    arguments?.getString(ARGS_PROMOCODE) ?: ""
                )
            }
        }
    }

    /**
     * Pays the bank invoice through the SPay SDK. Missing apiKey or invoice id are passed as empty
     * strings.
     */
    private fun payWithSber(order: Order) {
        SPaySdkApp.getInstance().payWithBankInvoiceId(
            requireContext(),
            order.apiKey ?: "",
            order.merchantLogin,
            order.sbolbankInvoiceId ?: "",
            order.displayNumber,
            "com.cyroren.pz",
            "RU",
        ) { paymentResult ->
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    openFragment(
                        PaymentResultFragment.newInstance(
                            paymentResult is PaymentResult.Success,
                            deliveryCost != null,
                            order.displayNumber,
                            isCertificate,
                            checkoutViewModel.flocktoryBanner.value
                        )
                    )
                }
            }
        }
    }

    /**
     * The link goes in as a dialog argument. Close events are collected in this fragment's view
     * scope and lead to the orders list.
     */
    private fun showSbpDialog(url: String) {
        SbpDialog().apply {
            arguments = bundleOf("payment_link" to url)
            closeEvents()
                .onEach {
                    // navigate to pay status screen
                    replaceFragment(OrdersFragment.newInstance(if (isCertificate) 1 else 0), true)
                }.launchIn(this@CheckoutFragment.viewLifecycleOwner.lifecycleScope)
        }.show(childFragmentManager, "SbpDialog")
    }

    /**
     * Applies bonuses only if the user turned them on. Certificate orders use the selected payment
     * option, and do nothing while certificates is null.
     */
    private fun submitOrder() {

        val bonuses = if (itemsState.isBonusesUsed()) itemsState.getBonuses() else 0

        if (!isCertificate) {
            checkoutViewModel.createOrder(
                uuid,
                store?.storeId,
                deliveryCost?.deliveryCourierId,
                store?.itemsList ?: deliveryCost?.itemsList ?: emptyList(),
                bonuses,
                null,
                arguments?.getString(ARGS_PROMOCODE) ?: ""
            )
        } else {
            certificates?.let {
                checkoutViewModel.createCertificateOrder(
                    uuid,
                    it,
                    paymentOptionsState.getSelectedOption(),
                    null
                )
            }
        }
    }

    /**
     * An authorized client with all fields filled pays at once. An authorized client with missing
     * fields is updated first, and the clientUpdated collector then pays. Otherwise auth is
     * requested with the phone after StringUtils.getOnlyNumeric, and payment resumes after code
     * confirmation.
     */
    private fun validateAndPay() {
        if (checkoutViewModel.isAuthorized()) {
            val client = checkoutViewModel.client.value.data
            if (client != null && client.isAllFieldsAreFilled) {
                processPayment()
            } else {
                contactForm.let {
                    checkoutViewModel.updateClient(it.getName(), it.getEmail())
                }
            }
        } else {
            checkoutViewModel.requestAuth(StringUtils.getOnlyNumeric(contactForm.getPhone()))
        }
    }
}

/*
 * Runs the checkout screen. onCreate reads the pickup store, delivery cost, delivery address,
 * certificate flag and payment types from the arguments. onViewCreated fills one ConcatAdapter
 * with the section adapters and collects the view model's flows. A click on the order button
 * passes three validations, then submitOrder does one of three things: it creates the order, it
 * updates the client profile first, or it asks for phone confirmation. handleOrderResult reports
 * purchase analytics for created orders and then starts a payment kept in saved state or navigates
 * to a success screen. Fragment results under the confirmation and payment-status keys call
 * submitOrder and startPayment again, and payment outcomes from the view model open the status
 * screen.
 */
package app.checkout3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.CartViewModel
import app.certificates.CertificateSuccessFragment
import app.injection.AssistedViewModelFactoryProvider
import events.AnalyticsEvent
import events.logEvent
import app.banner.OrderSuccessFragment
import app.banks.SbpPaymentDialog as SbpDialog
import app.section.addSections as addAdapters
import app.ui.shell.BaseFragment
import app.utils.clearFocus
import app.ui.UiUtils.Companion.hideKeyboard
import app.utils.isToday
import app.utils.priceToDouble
import app.ui.showError
import app.utils.startSPayPayment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentCheckoutBinding
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.ui.order_make.CheckoutPayment
import com.cyroren.pz.ui.order_make.PaymentFormActivity
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.CreatedOrder
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderDeliveryCost
import com.cyroren.pz.valueobject.PaymentType
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.cart2.ScreenFactory
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Currency
import java.util.UUID

/**
 * Checkout screen: store or delivery address, delivery time, client data,
 * order items, payment type and the order button, all in one [ConcatAdapter].
 */
class CheckoutFragment : BaseFragment() {

    /**
     * Delegate-bound view binding. It is usable only while the fragment's view exists, so it is
     * read from onViewCreated onward.
     */
    val binding by viewBinding(FragmentCheckoutBinding::bind)

    /**
     * Must be assigned before onCreate runs, because onCreate already reads viewModel, and the
     * factory lambda below needs this field the first time viewModel is read.
     */
    lateinit var viewModelFactory: AssistedViewModelFactoryProvider

    /**
     * Scoped to this fragment and built by the assisted factory with the fragment's arguments, so
     * it sees the same bundle that onCreate parses.
     */
    val viewModel: CheckoutViewModel by viewModels { viewModelFactory.create(this, arguments) }

    /** The graph's view-model factory, for the cart's view model (no assisted factory makes it). */
    lateinit var cartViewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     * handleOrderResult pushes newly created orders into its orderCreatedEvents.
     */
    private val cartViewModel: CartViewModel by activityViewModels { cartViewModelFactory }

    /**
     * Section adapters are fields of the fragment, so they live as long as the fragment instance.
     * onViewCreated adds them to a fresh ConcatAdapter in the order listed there, and that order
     * is the order of sections on screen.
     */
    private val storeAdapter by lazy { CheckoutStoreAdapter() }
    private val addressAdapter by lazy { DeliveryAddressAdapter() }
    private val noticeAdapter by lazy { NoticeAdapter() }
    private val deliveryTimeAdapter by lazy { CheckoutDateAdapter() }
    private val clientInfoAdapter by lazy { ClientInfoAdapter() }
    private val certificateEmailAdapter by lazy { CertificateEmailAdapter() }
    private val orderItemsAdapter by lazy { OrderItemsAdapter() }
    private val paymentTypesAdapter by lazy { PaymentTypesAdapter() }
    private val checkoutButtonAdapter by lazy { ButtonSectionAdapter() }

    /**
     * An empty string when the argument is missing. In that case handleOrderResult adds no
     * "promocode" attribute, and createOrder still passes the empty string to the view model.
     */
    private val promoCode: String by lazy { arguments?.getString("ARGS_PROMOCODE").orEmpty() }

    /** Id of the order draft, kept across recreation so the order is not sent twice. */
    private var orderGuid: String? = null

    /**
     * The client form's values. onPause captures them while the form is visible,
     * onSaveInstanceState writes them, onCreate restores them, and onViewCreated feeds them back
     * into the form.
     */
    private var clientName: String? = null

    private var clientEmail: String? = null

    private var clientPhone: String? = null

    /**
     * Set only from the "arg_store" argument. When it is non-null the screen is in pickup mode:
     * the store section, the pickup date and the store's item lists drive the order.
     */
    var pickupStore: OrderCheckResponseStore? = null

    /**
     * Set from ARGS_DELIVERY_COST. When it is non-null, its item lists, payment types, delivery
     * price and economy fill the screen, and the order is sent with its courier id.
     */
    private var deliveryCost: OrderDeliveryCost? = null

    /**
     * When it is non-null, the address section shows it and the delivery time section is read-only
     * with a fixed title instead of selectable times.
     */
    var deliveryAddress: DeliveryAddress? = null

    /** The cart holds only gift certificates. */
    private var isCertificateMode: Boolean = false

    /**
     * Filled in onViewCreated, and only in certificate mode. While it is null, neither createOrder
     * nor the Google Pay path sends a certificate order.
     */
    private var certificateItems: OrderCheckResponseItemList? = null

    private var availablePaymentTypes: List<PaymentType> = emptyList()

    /** SberPay payment in progress. */
    private var spayJob: Job? = null

    /** Set once the order is placed, so leaving the screen is not logged as an exit. */
    private var isOrderPlaced: Boolean = false

    /**
     * Registered at field initialization. registerForActivityResult must be called before the
     * fragment is created, and a property initializer runs early enough.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The form answers RESULT_OK for both outcomes; extra_is_success tells them apart.
            val paid = result.data?.getBooleanExtra("extra_is_success", false) == true
            // For example, RESULT_OK with extra_is_success true reaches the view model as
            // RESULT_OK. RESULT_OK with the extra missing or false reaches it as RESULT_CANCELED.
            viewModel.onPaymentFormResult(if (paid) result.resultCode else Activity.RESULT_CANCELED)
        }

    override fun getLayoutId(): Int = R.layout.fragment_checkout

    override fun getTitle(context: Context): String = context.getString(R.string.label_checkout)

    /**
     * Entry point after the button's validations, and again after phone confirmation or when
     * continueCheckout is called.
     */
    private fun submitOrder() {
        // Signed-in clients skip phone confirmation. What they still need is a complete profile.
        if (viewModel.clientRepository.accountRepository.hasAccount()) {
            val client = viewModel.userFlow.value.data
            // A complete profile goes straight to order creation.
            if (client != null && client.isAllFieldsAreFilled()) {
                createOrder()
                return
            }
            // Otherwise the form's name and email replace those in the profile, and every other
            // field is copied unchanged. The order itself is created later, when
            // clientUpdateResult reports SUCCESS in onViewCreated.
            val name = clientInfoAdapter.clientName()
            val email = clientInfoAdapter.clientEmail()
            val current = viewModel.userFlow.value.data
            if (current != null) {
                viewModel.clientUpdates.tryEmit(
                    Client(
                        current.id, name, current.phone, email, current.birthdate, current.gender,
                        current.photo, current.barcode, current.cardType, current.bonuses,
                        current.isBlockOrdersPush, current.isBlockAdvertPush
                    )
                )
            }
            // Nothing is emitted when no profile is loaded yet, so the click then has no effect.
            return
        }
        // Unauthorized: confirm the phone number first.
        val phone = Regex("[^\\d]").replace(clientInfoAdapter.clientPhone(), "")
        viewModel.phoneConfirmRequests.tryEmit(phone)
    }

    /**
     * Shared by the regular and the certificate order results, and called again with each new
     * value from their flows.
     */
    fun handleOrderResult(resource: Resource<List<CreatedOrder>>, type: PaymentType?) {
        val buttonAdapter = checkoutButtonAdapter
        // The button shows progress only while the resource is loading. Any other status clears
        // it.
        buttonAdapter.loading = resource.isLoading
        buttonAdapter.update(null)
        when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                val orders = resource.data ?: emptyList()
                // A successful but empty result stops here, with no analytics and no navigation.
                if (orders.isEmpty()) return
                // Analytics describe only the first created order, even when the result holds
                // several.
                val order = orders.getOrNull(0)
                if (order != null) {
                    val items = order.items ?: emptyList()
                    val applicationContext = requireActivity().applicationContext
                    val displayNumber = order.displayNumber
                    // The bonus discount is "0" unless the client chose to spend bonuses.
                    val bonusDiscount = (if (orderItemsAdapter.isBonusUsed) orderItemsAdapter.bonusAmount else 0).toString()
                    var amount = 0.0
                    // Totals are taken from the items shown in the order section, not from the
                    // created order's items.
                    for (item in orderItemsAdapter.itemLists().map { it.items }.flatten()) {
                        amount = item.amount + amount
                    }
                    var crossedAmount = 0.0
                    for (item in orderItemsAdapter.itemLists().map { it.items }.flatten()) {
                        // An item without a crossed-out price (0.0) counts at its own amount, so
                        // it adds no discount.
                        crossedAmount += if (item.amountCrossed == 0.0) item.amount else item.amountCrossed
                    }
                    // For example, items of 100 (crossed 120) and 50 (no crossed price) give 170 −
                    // 150 = 20, written as "20.00". HALF_EVEN at two places absorbs tiny
                    // floating-point remainders.
                    val totalDiscount = BigDecimal(crossedAmount - amount).setScale(2, RoundingMode.HALF_EVEN).toString()
                    val attributes = mutableMapOf(
                        "bonus_discount" to bonusDiscount,
                        "total_discount" to totalDiscount,
                        "is_additional_order" to (orders.size > 1).toString()
                    )
                    // When a pickup date exists, this replaces the multi-order flag with "is the
                    // pickup date not today".
                    pickupStore?.pickupDate?.let {
                        attributes["is_additional_order"] = (!isToday(it)).toString()
                    }
                    type?.method?.let { attributes["order_payment_method"] = it }
                    pickupStore?.store?.name?.let { attributes["chosen_pos"] = it }
                    // Pickup takes precedence. When neither a store nor a delivery cost is
                    // present, no received method is recorded.
                    if (pickupStore != null) {
                        attributes["order_received_method"] = "pickup"
                    } else if (deliveryCost != null) {
                        attributes["order_received_method"] = "delivery"
                    }
                    if (promoCode.isNotEmpty()) {
                        attributes["promocode"] = promoCode
                    }
                    // Each item of the first order becomes an AppMetrica cart item in roubles. Its
                    // quantity is converted to a double, and its referrer screen is named
                    // "OrderConfirm".
                    val cartItems = items.map { item ->
                        val product = ECommerceProduct(item.id.toString())
                        product.name = item.name
                        // The product's actual price comes from item.price, while the cart line's
                        // price below comes from item.amount.
                        product.actualPrice = ECommercePrice(ECommerceAmount(priceToDouble(item.price), "RUB"))
                        val price = ECommercePrice(ECommerceAmount(priceToDouble(item.amount), "RUB"))
                        val cartItem = ECommerceCartItem(product, price, item.quantity * 1.0)
                        val referrer = ECommerceReferrer()
                        val screen = ECommerceScreen()
                        screen.name = "OrderConfirm"
                        referrer.screen = screen
                        cartItem.referrer = referrer
                        cartItem
                    }
                    // The display number serves as the order identifier, and the attribute map
                    // travels as the order payload.
                    val ecommerceOrder = ECommerceOrder(displayNumber, cartItems)
                    ecommerceOrder.payload = attributes
                    val event = ECommerceEvent.purchaseEvent(ecommerceOrder)
                    // The purchase goes through a reporter obtained for an explicit API key, while
                    // the revenue below goes through the default YandexMetrica reporting.
                    YandexMetrica.getReporter(applicationContext, "YOUR_APPMETRICA_API_KEY")
                        .reportECommerce(event)
                    // Revenue is given in micros. For example, a total of 1234.56 becomes
                    // 1234560000. toLong truncates any fraction.
                    val revenue = Revenue.newBuilderWithMicros(
                        (order.totalAmount * 1000000).toLong(),
                        Currency.getInstance("RUB")
                    ).build()
                    YandexMetrica.reportRevenue(revenue)
                }
                // This step, and the two after it, run for every non-empty success, including when
                // the first order is null.
                cartViewModel.orderCreatedEvents.tryEmit(orders)
                val banner = orders.firstOrNull()?.banner
                // Saved in the saved-state handle, so the first order's banner survives process
                // recreation.
                viewModel.savedStateHandle["flocktory_banner"] = banner
                viewModel.createdOrders.tryEmit(orders)
                // Payment type 7 always goes to payment, whatever the number of orders or the form
                // URL.
                if (type != null && type.id == 7) {
                    openPayment(orders.first(), type)
                    return
                }
                // Other types go to payment only for a single order with a form URL. Several
                // orders skip payment entirely.
                if (orders.size == 1) {
                    val formUrl = orders.first().formUrl
                    if (!formUrl.isNullOrEmpty()) {
                        openPayment(orders.first(), type)
                        return
                    }
                }
                // Non-certificate orders with no payment to make finish here. The flag stops
                // onPause from logging CHECKOUT_CLOSED afterwards.
                if (!isCertificateMode) {
                    isOrderPlaced = true
                    val ids = orders.map { createdOrder ->
                        createdOrder.items?.map { it.id } ?: emptyList()
                    }.flatten()
                    // Inside OrderCheckActivity, the ordered item ids go back to the caller with
                    // to_success set, and that activity closes instead of navigating.
                    if (requireActivity() is OrderCheckActivity) {
                        val activity = requireActivity()
                        val intent = Intent()
                        intent.putExtra("args_ids", ids.toLongArray())
                        intent.putExtra("to_success", true)
                        activity.setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                        return
                    }
                    navigate(OrderSuccessFragment.newInstance(ids), true)
                    return
                }
                // Certificate orders that reach this point always end on the certificate success
                // screen.
                navigate(CertificateSuccessFragment.newInstance(1), true)
            }
            Resource.Status.ERROR -> {
                val error = resource.error
                // An error resource without an error object shows nothing.
                if (error != null) {
                    error.showError(requireContext())
                    return
                }
            }
        }
    }

    /**
     * Stores everything startPayment needs in saved state. A retry from the status screen, or a
     * payment after recreation, can then start again without the order result.
     */
    private fun openPayment(order: CreatedOrder, type: PaymentType?) {
        viewModel.savedStateHandle["checkout_payment"] = CheckoutPayment(
            order.id, type?.id, order.displayNumber, order.formUrl,
            order.sbolbankInvoiceId, order.apiKey, order.merchantLogin
        )
        startPayment()
    }

    /**
     * Updates the view model, the button label and the bonus availability together. The view
     * model's own onPaymentTypeSelected is notified separately, after a debounce.
     */
    private fun selectPaymentType(type: PaymentType?) {
        viewModel.paymentType.value = type
        checkoutButtonAdapter.item = type
        updateBonusVisibility(viewModel.city.value)
    }

    /** The payment status screen for [result], as the checkout opens it after any payment. */
    private fun showPaymentStatus(result: PaymentResult) {
        // Null when no payment has been saved. The status screen then gets no display number.
        val payment = viewModel.savedStateHandle.get<CheckoutPayment>("checkout_payment")
        navigate(
            ScreenFactory.newOrderFragment(
                result is PaymentResult.Success, deliveryCost != null, payment?.displayNumber,
                isCertificateMode, viewModel.flocktoryBanner.value
            )
        )
    }

    /**
     * Also called for "pay_status_request_key" results. It does nothing when no payment has been
     * saved.
     */
    private fun startPayment() {
        val payment = viewModel.savedStateHandle.get<CheckoutPayment>("checkout_payment") ?: return
        val formUrl = payment.formUrl
        val typeId = payment.paymentTypeId
        if (typeId == null || typeId != 7) {
            // Payment via SBP
            if (typeId != null && typeId == 6) {
                val dialog = SbpDialog()
                dialog.arguments = bundleOf("payment_link" to formUrl)
                dialog.dismissFlow
                    .onEach { viewModel.onSbpPaymentResult(it) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                dialog.show(childFragmentManager, "SbpDialog")
                return
            }
            // Any other non-7 type uses the web form only when a URL exists. Without a URL nothing
            // happens.
            if (!formUrl.isNullOrEmpty()) {
                val intent = Intent(activity, PaymentFormActivity::class.java)
                intent.putExtra("extra_url", formUrl)
                intent.putExtra("extra_id", payment.displayNumber)
                paymentLauncher.launch(intent)
            }
        } else {
            // Payment via SberPay
            val job = spayJob
            // A SberPay payment starts only when none is running. Repeated calls while the job is
            // active are ignored. The first callback reports true to the view model and the second
            // reports false.
            if (job == null || !job.isActive) {
                spayJob = startSPayPayment(
                    this,
                    { viewModel.onSPayPaymentResult(payment, true) },
                    { viewModel.onSPayPaymentResult(payment, false) }
                )
            }
        }
    }

    /**
     * The earlier choice is kept when its id is still offered, otherwise the first type is chosen,
     * or null for an empty list. For example, with 6 selected, [2, 6] keeps 6 and [2, 7] switches
     * to 2.
     */
    private fun showPaymentTypes(types: List<PaymentType>) {
        val selectedId = viewModel.getPaymentType()?.id
        val selected = types.firstOrNull { it.id == selectedId }
        selectPaymentType(selected ?: types.firstOrNull())
        // Reads the selection back after selectPaymentType has stored it, so the list highlights
        // the same type.
        paymentTypesAdapter.setPaymentTypes(types, viewModel.getPaymentType())
        paymentTypesAdapter.setShown(true, false)
    }

    /** Bonuses can be spent only with payment type 2 and where the city has the bonus program. */
    private fun updateBonusVisibility(city: City?) {
        val adapter = orderItemsAdapter
        adapter.isBonusAvailable = if (city != null && city.isShowBonusProgram) {
            val type = viewModel.getPaymentType()
            type != null && type.id == 2
        } else {
            false
        }
        // Redraws the order section so the bonus control follows the new availability.
        adapter.update()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var email = ""
        // Handles only the Google Pay request code. Results under other request codes are ignored
        // here.
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                // A cancelled payment shows a short toast and sends nothing.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(requireActivity(), "Оплата отменена пользователем", Toast.LENGTH_SHORT).show()
                    return
                }
                // A Google Pay error with a status shows its message and code in a dialog. Other
                // failing result codes are silently dropped.
                if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    if (status != null) {
                        MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
                            .setMessage(
                                """
    ${status.statusMessage}
    Error code: ${status.status}
    """.trimIndent()
                            )
                            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                        return
                    }
                }
            } else if (data != null) {
                val paymentData = PaymentData.getFromIntent(data)
                if (paymentData != null) {
                    val json = paymentData.toJson()
                    try {
                        // Reads the token at paymentMethodData.tokenizationData.token in the
                        // PaymentData JSON.
                        val token = JSONObject(json).getJSONObject("paymentMethodData")
                            .getJSONObject("tokenizationData").getString("token")
                        val bytes = token.toByteArray(Charset.forName("UTF-8"))
                        // Base64.DEFAULT wraps its output with line breaks. Removing them gives
                        // the view model a single-line string.
                        val encodedToken = Base64.encodeToString(bytes, Base64.DEFAULT).replace("\n", "")
                        if (!isCertificateMode) {
                            // Pickup lists win, then delivery lists, then an empty list. This is
                            // the same order createOrder uses.
                            val itemLists = pickupStore?.itemsList ?: (deliveryCost?.itemsList ?: emptyList())
                            viewModel.createOrder(
                                orderGuid,
                                pickupStore?.storeId,
                                deliveryCost?.deliveryCourierId,
                                itemLists,
                                if (orderItemsAdapter.isBonusUsed) orderItemsAdapter.bonusAmount else 0,
                                encodedToken,
                                promoCode
                            )
                        } else {
                            val certificates = certificateItems
                            if (certificates != null) {
                                // The email is taken straight from the bound email view. It stays
                                // empty when that section has no holder.
                                val text = certificateEmailAdapter.currentHolder?.viewBinding?.editText?.text?.toString()
                                if (text != null) {
                                    email = text
                                }
                                viewModel.certificateOrderRequests.tryEmit(
                                    CertificateOrderRequest(orderGuid, certificates, email, encodedToken)
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed payment JSON is only logged: no order is sent and the user
                        // sees no message.
                        Log.e("DEBUG_TAG", "handle payment error: $e")
                    } catch (e: UnsupportedEncodingException) {
                        Log.e("DEBUG_TAG", "handle payment error: $e")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so results that arrive after recreation still reach a listener.
        // A confirmed phone submits again, and the status screen can restart payment.
        setFragmentResultListener("confirm_code_request_key") { _, _ -> submitOrder() }
        setFragmentResultListener("pay_status_request_key") { _, _ -> startPayment() }
        if (arguments?.containsKey("arg_store") == true) {
            val args = arguments
            pickupStore = if (args != null) {
                // From Tiramisu on, the typed getParcelable is used. Older releases use the
                // untyped, deprecated overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("arg_store", OrderCheckResponseStore::class.java)
                } else {
                    args.getParcelable("arg_store")
                }
            } else {
                null
            }
            // The store id and the SberPay readiness flag go to saved state, where the view model
            // can read them.
            viewModel.savedStateHandle["store_id"] = pickupStore?.id
            // The store's payment types offer SberPay only while the SDK is ready (as the cart check asks).
            viewModel.savedStateHandle["sp_available"] =
                SPaySdkApp.getInstance().run { application?.let { isReadyForSPaySdk(it) } == true }
            // The pickup store's item lists go to the view model, and so does its pickup date.
            viewModel.freezeItems(pickupStore?.itemsList ?: emptyList())
            viewModel.pickupDateUpdates.tryEmit(pickupStore?.pickupDate)
        }
        // Delivery brings its payment types in the arguments. The pickup branch sets none here and
        // relies on viewModel.paymentTypes, collected in onViewCreated.
        if (arguments?.containsKey(ARGS_DELIVERY_COST) == true) {
            val args = arguments
            deliveryCost = if (args != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(ARGS_DELIVERY_COST, OrderDeliveryCost::class.java)
                } else {
                    args.getParcelable(ARGS_DELIVERY_COST)
                }
            } else {
                null
            }
            viewModel.freezeItems(deliveryCost?.itemsList ?: emptyList())
            val types = deliveryCost?.paymentTypes ?: emptyList()
            availablePaymentTypes = types
            showPaymentTypes(types)
        }
        if (arguments?.containsKey(ARGS_DELIVERY_ADDRESS) == true) {
            val args = arguments
            deliveryAddress = if (args != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(ARGS_DELIVERY_ADDRESS, DeliveryAddress::class.java)
                } else {
                    args.getParcelable(ARGS_DELIVERY_ADDRESS)
                }
            } else {
                null
            }
        }
        // Certificate mode reads its payment types from ARGS_PAY_TYPES. A missing list becomes
        // empty, which leaves no type selected.
        if (arguments?.containsKey("ARGS_IS_CERTIFICATE") == true) {
            isCertificateMode = arguments?.getBoolean("ARGS_IS_CERTIFICATE") ?: false
            val args = arguments
            val types: List<PaymentType>? = if (args != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(ARGS_PAY_TYPES, PaymentType::class.java)
                } else {
                    args.getParcelableArrayList(ARGS_PAY_TYPES)
                }
            } else {
                null
            }
            val list = types ?: emptyList()
            availablePaymentTypes = list
            showPaymentTypes(list)
        }
        // A fresh start gets a new order id and empty form fields. A recreated fragment restores
        // the id and the fields from the bundle.
        if (savedInstanceState == null) {
            orderGuid = UUID.randomUUID().toString()
            return
        }
        orderGuid = savedInstanceState.getString("uuid")
        clientName = savedInstanceState.getString("name")
        clientEmail = savedInstanceState.getString("email")
        clientPhone = savedInstanceState.getString("phone")
    }

    override fun onPause() {
        super.onPause()
        // Every pause before an order is placed logs CHECKOUT_CLOSED. This includes pauses caused
        // by another screen opening on top, such as the payment form.
        if (!isOrderPlaced) {
            AnUtils.logEvent(AnalyticsEvent.CHECKOUT_CLOSED)
        }
        activity?.let { hideKeyboard(it) }
        // While the form is hidden, the last captured values are kept instead of being read from
        // it.
        if (clientInfoAdapter.isVisible()) {
            clientName = clientInfoAdapter.clientName()
            clientEmail = clientInfoAdapter.clientEmail()
            clientPhone = clientInfoAdapter.clientPhone()
        }
    }

    override fun onResume() {
        super.onResume()
        AnUtils.trackScreen("экран_ОформлениеЗаказа")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("uuid", orderGuid)
        outState.putString("name", clientName)
        outState.putString("email", clientEmail)
        outState.putString("phone", clientPhone)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode combined with the insets listener below keeps the list's bottom above the
        // keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Pads the root by the keyboard's bottom inset, which is zero when the keyboard is hidden.
        // The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }
        // A tap on the store or address section acts as a Back press.
        storeAdapter.clickEvents
            .onEach { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        addressAdapter.addressClicks
            .onEach { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The pickup date is in seconds and the date section expects milliseconds, so 90 becomes
        // 90000. Without a date, the current time is used.
        if (pickupStore != null) {
            val pickupDate = pickupStore?.pickupDate
            deliveryTimeAdapter.setDate(
                if (pickupDate != null) pickupDate * 1000L else System.currentTimeMillis()
            )
        } else if (deliveryAddress != null) {
            // For delivery, the time section becomes read-only and shows the current time.
            val adapter = deliveryTimeAdapter
            adapter.isEditable = false
            adapter.update(null)
            deliveryTimeAdapter.setDate(System.currentTimeMillis())
        }
        // Missing name and email are shown as empty text. The phone is passed as it is, even when
        // null.
        clientInfoAdapter.setData(ClientFormData(clientName ?: "", clientEmail ?: "", clientPhone))
        clientInfoAdapter.formState
            .onEach { viewModel.onClientFormChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        certificateEmailAdapter.emailState
            .onEach { viewModel.onCertificateEmailChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A selection updates the screen at once. The view model hears about it only after 500 ms
        // with no newer selection, so tapping A and then B within 300 ms sends only B.
        paymentTypesAdapter.selections
            .onEach { selectPaymentType(it) }
            .debounce(500L)
            .onEach { viewModel.onPaymentTypeSelected(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val buttonAdapter = checkoutButtonAdapter
        // Signed-in clients do not see the agreement line.
        buttonAdapter.agreementHidden = viewModel.clientRepository.accountRepository.hasAccount()
        buttonAdapter.update(null)
        // The validations run in order, and the first failure stops the click. Later sections are
        // then not validated, and submitOrder is not called.
        checkoutButtonAdapter.clickFlow
            .onEach { activity?.let { hideKeyboard(it) } }
            .filter { clientInfoAdapter.validate() }
            .filter { deliveryTimeAdapter.validate() }
            .filter { certificateEmailAdapter.validate() }
            .onEach { submitOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val recyclerView = binding.recyclerView
        // A LinearLayoutManager with predictive item animations switched off.
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
        val adapter = ConcatAdapter()
        // The adapters are added in the section order of the screen, from store down to the order
        // button.
        adapter.addAdapters(
            storeAdapter, addressAdapter, noticeAdapter, deliveryTimeAdapter, clientInfoAdapter,
            certificateEmailAdapter, orderItemsAdapter, paymentTypesAdapter, checkoutButtonAdapter
        )
        recyclerView.adapter = adapter
        val store = pickupStore
        if (store != null) {
            storeAdapter.item = pickupStore
            // The store's check tells the bonuses that may be spent on this order.
            orderItemsAdapter.setSummary(store)
            // Only available items go to the order.
            val itemLists = store.itemsList.map { itemList ->
                itemList.items = itemList.items.filter { it.available }
                itemList
            }
            orderItemsAdapter.submitList(itemLists.filter { it.items.isNotEmpty() }, null)
        }
        if (deliveryAddress != null) {
            addressAdapter.item = deliveryAddress
        }
        val cost = deliveryCost
        // Delivery lists get the same in-place filtering. A delivery with no item lists hides the
        // whole order section.
        if (cost != null) {
            if (cost.itemsList.isNotEmpty()) {
                val itemLists = cost.itemsList.map { itemList ->
                    itemList.items = itemList.items.filter { it.available }
                    itemList
                }
                orderItemsAdapter.submitList(itemLists.filter { it.items.isNotEmpty() }, null)
                val itemsAdapter = orderItemsAdapter
                itemsAdapter.deliveryCost = cost.deliveryCost
                itemsAdapter.update()
                val economyAdapter = orderItemsAdapter
                economyAdapter.economy = cost.economy
                economyAdapter.update()
            } else {
                orderItemsAdapter.setShown(false, false)
            }
        }
        // Certificates are read here rather than in onCreate, so certificateItems stays null until
        // the view has been created.
        if (isCertificateMode) {
            val args = arguments
            val certificates: OrderCheckResponseItemList? = if (args != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("ARGS_CERTIFICATES", OrderCheckResponseItemList::class.java)
                } else {
                    args.getParcelable("ARGS_CERTIFICATES")
                }
            } else {
                null
            }
            certificateItems = certificates
            if (certificates != null) {
                orderItemsAdapter.submitList(listOf(certificates), null)
            }
        }
        val clientState = viewModel.userFlow
        val clientOwner = viewLifecycleOwner
        // Like the other repeatOnLifecycle blocks, this collector runs only while the view is
        // started and restarts on each start. A flow that holds a current value therefore delivers
        // it again each time.
        clientOwner.lifecycleScope.launch {
            clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientState.collect { clientInfoAdapter.setClient(it.data) }
            }
        }
        val city = viewModel.city
        val cityOwner = viewLifecycleOwner
        cityOwner.lifecycleScope.launch {
            cityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                city.collect { updateBonusVisibility(it) }
            }
        }
        val clientUpdateResult = viewModel.clientUpdateResult
        val clientUpdateOwner = viewLifecycleOwner
        clientUpdateOwner.lifecycleScope.launch {
            clientUpdateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientUpdateResult.collect { resource ->
                    when (resource.status) {
                        // Completes the signed-in path of submitOrder: a successful profile update
                        // creates the order.
                        Resource.Status.SUCCESS -> createOrder()
                        Resource.Status.ERROR -> resource.error?.showError(requireContext())
                        else -> Unit
                    }
                }
            }
        }
        // Each payment's outcome opens the payment status screen; closing it after a failure
        // comes back under "pay_status_request_key".
        viewModel.paymentResults
            .onEach { showPaymentStatus(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val orderResult = viewModel.orderResult
        val orderOwner = viewLifecycleOwner
        orderOwner.lifecycleScope.launch {
            orderOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null results are skipped. The payment type is read when each result arrives, not
                // when the order was sent.
                orderResult.collect { if (it != null) handleOrderResult(it, viewModel.getPaymentType()) }
            }
        }
        val paymentTypes = viewModel.paymentTypes
        val paymentTypesOwner = viewLifecycleOwner
        paymentTypesOwner.lifecycleScope.launch {
            paymentTypesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentTypes.collect { showPaymentTypes(it) }
            }
        }
        val state = Lifecycle.State.STARTED
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            // repeatOnLifecycle is called on the fragment here, not on the view's owner, so
            // stopping follows the fragment's lifecycle inside the view's scope.
            repeatOnLifecycle(state) {
                viewModel.loading.collect {
                    checkoutButtonAdapter.loading = it
                    checkoutButtonAdapter.update(null)
                }
            }
        }
        val certificateOrderResult = viewModel.certificateOrderResult
        val certificateOwner = viewLifecycleOwner
        certificateOwner.lifecycleScope.launch {
            certificateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Certificate results go through the same handler as regular orders, which sends
                // them to the certificate branch because isCertificateMode is set.
                certificateOrderResult.collect { handleOrderResult(it, viewModel.getPaymentType()) }
            }
        }
        val orderSummary = viewModel.orderSummary
        val summaryOwner = viewLifecycleOwner
        summaryOwner.lifecycleScope.launch {
            summaryOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderSummary.collect { orderItemsAdapter.setSummary(it) }
            }
        }
        // Without a delivery address, the selectable times come from the view model. With an
        // address, the section only gets its delivery title.
        if (deliveryAddress == null) {
            val deliveryTimes = viewModel.deliveryTimes
            val deliveryTimesOwner = viewLifecycleOwner
            deliveryTimesOwner.lifecycleScope.launch {
                deliveryTimesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    deliveryTimes.collect { deliveryTimeAdapter.setTimes(it) }
                }
            }
            return
        }
        val timeAdapter = deliveryTimeAdapter
        val title = getString(R.string.texl_delivery_time)
        timeAdapter.title = title
        timeAdapter.update(null)
    }

    private fun createOrder() {
        // Type 1 is handled only for pickup. Types 2, 6 and 7 place the order with the chosen
        // bonus amount. A null type or any other id does nothing.
        val typeId = viewModel.getPaymentType()?.id
        if (typeId == null || typeId != 1) {
            if (typeId == 2 || typeId == 6 || typeId == 7) {
                val bonus = if (orderItemsAdapter.isBonusUsed) orderItemsAdapter.bonusAmount else 0
                if (!isCertificateMode) {
                    val itemLists = pickupStore?.itemsList ?: (deliveryCost?.itemsList ?: emptyList())
                    // Regular orders use the same item-list precedence as the Google Pay path, but
                    // without a payment token.
                    viewModel.createOrder(
                        orderGuid,
                        pickupStore?.storeId,
                        deliveryCost?.deliveryCourierId,
                        itemLists,
                        bonus,
                        null,
                        promoCode
                    )
                    return
                }
                val certificates = certificateItems
                if (certificates != null) {
                    // Certificate orders send the email from the bound email view, or empty text,
                    // without a token.
                    val email = certificateEmailAdapter.currentHolder?.viewBinding?.editText?.text?.toString() ?: ""
                    viewModel.certificateOrderRequests.tryEmit(
                        CertificateOrderRequest(orderGuid, certificates, email, null)
                    )
                }
            }
        } else if (pickupStore != null) {
            // Focus is cleared and the confirmation is logged before the order is sent.
            clearFocus(requireActivity())
            AnUtils.logEvent(AnalyticsEvent.PICKUP_ORDER_CONFIRM)
            // The delivery-address argument alone decides which of the two analytics events is
            // logged.
            if (arguments?.containsKey(ARGS_DELIVERY_ADDRESS) == true) {
                AnUtils.logEvent(AnalyticsEvent.ORDER_FROM_DELIVERY)
            } else {
                AnUtils.logEvent(AnalyticsEvent.ORDER_FROM_PICKUP)
            }
            // The store id comes from the store section's item. Items come from the order
            // section's current lists, and no bonus or token is sent.
            viewModel.createOrder(
                orderGuid,
                (storeAdapter.item as OrderCheckResponseStore?)?.storeId,
                null,
                orderItemsAdapter.itemLists(),
                0,
                null,
                promoCode
            )
        }
    }

    /**
     * Argument keys shared with the code that builds this fragment's arguments.
     */
    companion object {
        const val ARGS_PAY_TYPES = "ARGS_PAY_TYPES"
        const val ARGS_DELIVERY_COST = "ARGS_DELIVERY_COST"
        const val ARGS_DELIVERY_ADDRESS = "ARGS_DELIVERY_ADDRESS"

        /** Request code of the Google Pay payment data request. */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /** The checkout step after the store's ordering alert is accepted (or when it has none): submit the order. */
        @JvmStatic
        fun continueCheckout(fragment: CheckoutFragment) = fragment.submitOrder()

        /**
         * Creation is delegated to AppHelper.newCheckoutFragment.
         */
        @JvmStatic
        fun newInstance(store: OrderCheckResponseStore?, promocode: String?): CheckoutFragment = app.ui2.AppHelper.newCheckoutFragment(store, promocode)
    }
}

package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.ui.order_make.PaymentFormActivity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.addcard.AddCardFragment
import app.banner.OrderSuccessFragment
import app.checkout.DeliveryAddressesFragment
import app.checkout3.CheckoutFragment
import app.paystatus.PayStatusFragment
import app.pin.render.CheckOrderMapFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonParser
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import spay.sdk.bank.SPayBank
import stubserver.ReplacementServer
import ui.order_details.OrderDetailFragment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import start.StartRun.Companion.CART_ITEM
import start.StartRun.Companion.openTab
import start.StartRun.Companion.enterCode
import start.StartRun.Companion.enterPhone
import start.StartRun.Companion.openCartWithItem
import start.StartRun.Companion.row
import start.StartRun.Companion.section
import start.StartRun.Companion.started

/** The checkout from the app's start, after the pickup store choice, and the placed order's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class CheckoutJobTest {

    /**
     * The chosen store goes on (after the alert for a later pickup day) to the checkout, which shows the
     * store, the client, the item and the server's payment types; confirming with payment on receipt
     * places the order on the server, the app shows its success screen and the orders tab lists it,
     * and the order's line has left the cart.
     * The type the checkout chooses first (on receipt) shows checked.
     * Order success (same start): the screen lists its row, the server's banners (v1/orders/banners.json)
     * and the related items (v5/items/related.json), and the rate sheet has its title and button; the
     * row's "Мои заказы" opens the orders.
     */
    @Test
    fun pickupCheckoutPlacesOrder() {
        val (main, check) = openStoreChoice()
        val checkout = chooseStore(check, STORE)
        assertTrue(checkout is CheckoutFragment)
        assertEquals(check.getString(R.string.label_checkout), check.findViewById<TextView>(R.id.toolbar_title).text.toString())
        for (text in listOf(STORE, "Анна Смирнова", "$CART_ITEM × 1: 45.0", "Оплата при получении", "Картой онлайн"))
            assertNotNull(text, StartRun.scrollTo(check.findViewById(R.id.contentFrame), text))
        assertTrue((StartRun.scrollTo(check.findViewById(R.id.contentFrame), "Оплата при получении") as RadioButton).isChecked)
        assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), check.getString(R.string.button_confirm_order)))
        StartRun.settle()
        assertTrue(check.isFinishing)
        shadowOf(main).receiveResult(check.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        StartRun.settle()
        val success = section(main) as OrderSuccessFragment
        val rate = success.childFragmentManager.findFragmentByTag("RateAppDialog") as DialogFragment
        assertNotNull(StartRun.find(rate.requireView(), main.getString(R.string.txt_request_rate_rating_0_title)))
        assertEquals(main.getString(R.string.button_send_review), rate.requireView().findViewById<TextView>(R.id.send_btn).text.toString())
        val close = rate.requireView().findViewById<ImageView>(R.id.close_btn)
        assertTrue(close.drawable != null && close.height >= 48 * main.resources.displayMetrics.density)
        rate.dismiss()
        StartRun.settle()
        val list = success.viewBinding.secondList
        StartRun.settleUntil { success.relatedProductsSection.itemCount > 0 }
        // the top banner and the slider's two, then the related items under their title
        assertEquals(3, count(list, R.id.imageView))
        for (text in listOf("Рекомендации к покупкам", "Витамин D3 2000 МЕ капсулы, 60 шт."))
            assertNotNull(text, StartRun.scrollTo(list, text))
        // the row's link, as LinkMovementMethod hands a tap on it
        val done = StartRun.scrollTo(list, "Заказ оформлен. Мои заказы")!!
        (done.text as Spanned).getSpans(0, done.length(), ClickableSpan::class.java).single().onClick(done)
        StartRun.settle()
        // the new order, in the status the server gives a placed order (v7/orders.json's new_status)
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), NEW_ORDER_STATUS))
        // the line the order took has left the cart
        openTab(main, "Корзина")
        StartRun.assertShown(main, main.getString(R.string.empty_basket_label))
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), CART_ITEM))
    }

    /**
     * Paying with bonuses: Москва runs the bonus program; with card online chosen, the checkout offers the
     * client's bonuses (v1/clients.json: 340), at most the order's sum (the server's check: 45). Ticked,
     * they go with the order: the server takes them off its sum, which "Заказы" lists.
     */
    @Test
    fun cardOrderPaysWithBonuses() {
        val (main, check) = openStoreChoice("9990002233")
        assertTrue(chooseStore(check, STORE) is CheckoutFragment)
        val frame = check.findViewById<View>(R.id.contentFrame)
        val offer = check.getString(R.string.text_pay_bonuses_value)
        assertNull(StartRun.scrollTo(frame, offer))
        assertNotNull(StartRun.scrollTo(frame, "Картой онлайн"))
        assertTrue(StartRun.tap(frame, "Картой онлайн"))
        StartRun.settle()
        val box = StartRun.scrollTo(frame, offer) as CheckedTextView
        assertEquals("45", (box.parent as View).findViewById<TextView>(R.id.bonuses).text.toString())
        assertTrue(StartRun.tap(frame, offer))
        StartRun.settle()
        assertTrue((StartRun.scrollTo(frame, offer) as CheckedTextView).isChecked)
        assertNotNull(StartRun.scrollTo(frame, check.getString(R.string.button_pay_order)))
        assertTrue(StartRun.tap(frame, check.getString(R.string.button_pay_order)))
        StartRun.settle()
        assertTrue(started(check) is PaymentFormActivity)
        check.finish()
        shadowOf(main).receiveResult(check.intent, Activity.RESULT_CANCELED, null)
        openTab(main, "Заказы")
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.format_price, 45.0 - 45)))
    }

    /**
     * The store choice's map tab (its label pages to it): the map, a stand-in that draws nothing, gets
     * a pin for each store of the server's check (v9/orders/check.json), its sheet hidden until one is picked.
     * A store row's map icon, and "Продолжить" with a full phone (its hint "Номер телефона") but no store
     * chosen, leave the choice open; the icon shows the map tab.
     */
    @Test
    fun mapTabPinsCheckedStores() {
        val (_, check) = openStoreChoice()
        val choice = section(check)!!
        val phone = check.findViewById<TextView>(R.id.phone_input)
        assertEquals(check.getString(R.string.hint_auth_phone), phone.hint.toString())
        phone.editableText.append("89991234567")
        assertTrue(check.findViewById<View>(R.id.button_check_ok).performClick())
        StartRun.settle()
        StartRun.scrollTo(check.findViewById(R.id.second_list), STORE)
        assertTrue(row(check.findViewById(R.id.contentFrame), STORE).findViewById<View>(R.id.showOnMap).performClick())
        StartRun.settle()
        assertFalse(check.isFinishing)
        assertEquals(1, check.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), check.getString(R.string.button_map_co)))
        StartRun.settle()
        val map = choice.childFragmentManager.fragments.filterIsInstance<CheckOrderMapFragment>().single()
        assertTrue(map.isVisible && map.viewBinding.mapView.isShown)
        val pinned = map.pinMarkers.keys.map { (it.pinnable as OrderCheckResponseStore).name }
        assertTrue(pinned.toString(), pinned.containsAll(listOf(STORE, LAST_PACK_STORE)))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)
    }

    /**
     * Address search and a store's items, from the pickup store choice. The address button (its hint
     * until one is chosen) opens the address search: a typed street lists the server's addresses, and
     * the tapped one comes back to the button. A store row's "Товары в аптеке" opens that store's items
     * (CheckOrderInStoreFragment) with the server's check of them. Each shows its title, the store
     * choice's also after going back to it.
     */
    @Test
    fun storeChoiceSearchesAddressAndListsStoreItems() {
        val (_, check) = openStoreChoice()
        val title = check.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(check.getString(R.string.label_check_order), title.text.toString())
        val button = check.findViewById<TextView>(R.id.button_address)
        assertEquals(check.getString(R.string.label_enter_address), button.hint.toString())
        assertTrue(button.performClick())
        StartRun.settle()
        val search = started(check)
        assertTrue(search is AddressSuggestsActivity)
        search.findViewById<TextView>(R.id.inputEditText).text = "Тверская"
        StartRun.settle()
        val clear = search.findViewById<ImageView>(R.id.clearButton)
        assertTrue(clear.isShown && clear.drawable != null && clear.height >= 48 * search.resources.displayMetrics.density)
        StartRun.tapRow(search, DELIVERY_ADDRESS)
        assertTrue(search.isFinishing)
        shadowOf(check).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        StartRun.settle()
        assertEquals(DELIVERY_ADDRESS, button.text.toString())
        StartRun.scrollTo(check.findViewById(R.id.second_list), STORE)
        val store = row(check.findViewById(R.id.contentFrame), STORE)
        assertEquals(check.getString(R.string.button_see_store_availability), store.findViewById<TextView>(R.id.seeStoreAvailability).text)
        assertTrue(store.findViewById<View>(R.id.seeStoreAvailability).height >= 48 * check.resources.displayMetrics.density)
        assertTrue(store.findViewById<View>(R.id.seeStoreAvailability).performClick())
        StartRun.settle()
        assertEquals("CheckOrderInStoreFragment", section(check)!!.javaClass.simpleName)
        assertEquals(check.getString(R.string.label_header_store), title.text.toString())
        assertNotNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), CART_ITEM))
        (check as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        assertEquals(check.getString(R.string.label_check_order), title.text.toString())
    }

    /**
     * The cart's delivery button (the server's check offers delivery, every item is delivered by
     * courier), signed in, goes to the address step: the delivery address form over its map. A typed
     * street lists the server's addresses; the chosen one asks the delivery cost, and the checkout
     * opens with that address, the delivered line, the cost and only the delivery payment types.
     * Paid by card online, the delivery order is placed and the server's payment form opens with the
     * order's number; its bank answers unpaid (the page sends the browser to the failure address), the
     * form gives back the order's number, the checkout shows the unpaid status, and the orders tab
     * lists the order with its address and its sum with the delivery.
     */
    @Test
    fun deliveryAddressCostOpensCheckout() {
        val main = openCartWithItem()
        assertTrue(main.findViewById<View>(R.id.delivery_button).performClick())
        StartRun.settle()
        val auth = started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        val check = started(main)
        assertTrue(check is OrderCheckActivity)
        val step = (check as FragmentActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)
        assertTrue(step is DeliveryAddressesFragment)
        for (id in listOf(R.id.street, R.id.name, R.id.phone)) assertTrue(check.findViewById<View>(id).isShown)
        // each field names itself
        for (id in listOf(R.id.houseBuilding, R.id.appartment)) assertFalse(check.findViewById<TextView>(id).hint.isNullOrEmpty())
        for (id in listOf(R.id.commentInput, R.id.nameInput, R.id.phoneInput)) assertFalse(check.findViewById<TextInputLayout>(id).hint.isNullOrEmpty())
        val frame = check.findViewById<View>(R.id.contentFrame)
        check.findViewById<TextView>(R.id.street).setText("Тверская")
        StartRun.settle()
        assertTrue(StartRun.tap(frame, DELIVERY_ADDRESS))
        StartRun.settle()
        check.findViewById<TextView>(R.id.name).setText("Анна Смирнова")
        check.findViewById<TextView>(R.id.phone).setText("9991234567")
        assertTrue(check.findViewById<View>(R.id.checkout).performClick())
        StartRun.settle()
        assertTrue(section(check) is CheckoutFragment)
        // v1/delivery/cost.json: Moscow's courier takes 199 ₽ below 2000 ₽
        val cost = check.getString(R.string.format_delivery_cost, check.getString(R.string.format_price, 199.0))
        for (text in listOf(DELIVERY_ADDRESS, "$CART_ITEM × 1: 45.0", cost, "Картой онлайн"))
            assertNotNull(text, StartRun.scrollTo(frame, text))
        assertNull(StartRun.scrollTo(frame, "Оплата при получении"))
        assertTrue(StartRun.tap(frame, check.getString(R.string.button_pay_order)))
        StartRun.settle()
        val form = started(check)
        assertTrue(form is PaymentFormActivity)
        val number = form.intent.getStringExtra("extra_id")!!
        followFormPage(form)
        assertTrue(form.isFinishing)
        assertEquals(number, shadowOf(form).resultIntent.getStringExtra("extra_order_id"))
        shadowOf(check).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        StartRun.settle()
        assertTrue(section(check) is PayStatusFragment)
        assertNotNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), check.getString(R.string.format_label_pay_failure, number)))
        check.finish()
        shadowOf(main).receiveResult(check.intent, Activity.RESULT_CANCELED, null)
        openTab(main, "Заказы")
        for (text in listOf(DELIVERY_ADDRESS, check.getString(R.string.format_price, 45.0 + 199.0)))
            assertNotNull(text, StartRun.scrollTo(main.findViewById(R.id.contentFrame), text))
    }

    /**
     * The bank behind the SPay SDK can't be had (its app counts as not installed): the SDK is not
     * ready, so the checkout asks the server's payment types without SberPay and shows only the
     * others; no SberPay payment, whose screens the SDK's RedirectActivity hosts, can be chosen.
     */
    @Test
    fun checkoutWithoutBankOffersNoSberPay() {
        val (_, check) = openStoreChoice()
        assertTrue(chooseStore(check, STORE) is CheckoutFragment)
        assertFalse(SPaySdkApp.getInstance().isReadyForSPaySdk(check))
        for (text in listOf("Оплата при получении", "Картой онлайн"))
            assertNotNull(text, StartRun.scrollTo(check.findViewById(R.id.contentFrame), text))
        assertNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), "SberPay"))
    }

    /**
     * With the bank's app there (the bank's test setter), the checkout offers SberPay; the order paid
     * by it goes to the SPay SDK, whose payment activity shows, the bank answers unpaid and the
     * checkout shows the unpaid outcome.
     */
    @Test
    fun sberPayPaymentRunsThroughSdk() {
        SPayBank.setForTest(true, PaymentResult.Error)
        try {
            val (_, check) = openStoreChoice()
            assertTrue(chooseStore(check, STORE) is CheckoutFragment)
            assertNotNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), "SberPay"))
            assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), "SberPay"))
            StartRun.settle()
            assertNotNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), check.getString(R.string.button_pay_order)))
            assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), check.getString(R.string.button_pay_order)))
            StartRun.settle()
            val sdk = StartRun.next()
            assertTrue(sdk is RedirectActivity)
            StartRun.settle()
            assertTrue(sdk!!.isFinishing)
            assertTrue(section(check) is PayStatusFragment)
            assertNotNull(StartRun.scrollTo(check.findViewById(R.id.contentFrame), check.getString(R.string.text_pay_failure)))
        } finally {
            SPayBank.setForTest(false, PaymentResult.Error)
        }
    }

    /**
     * Signed in from the orders tab, an order's row opens its details: its status, its store and its
     * lines (v7/orders.json's order ПЗ-7001: 2 × 45 ₽ and 1 × 299 ₽), not only its number.
     */
    @Test
    fun orderDetailsShowLines() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        openTab(main, "Заказы")
        assertTrue(StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.title_auth)))
        StartRun.settle()
        StartRun.signIn(StartRun.next()!!)
        openTab(main, "Главная")
        openTab(main, "Заказы")
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.order_id_label, "ПЗ-7001")))
        assertTrue(StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.order_id_label, "ПЗ-7001")))
        StartRun.settle()
        assertTrue(section(main) is OrderDetailFragment)
        for (text in listOf("Готов к выдаче", STORE, main.getString(R.string.format_price, 45.0), "2", main.getString(R.string.format_price, 299.0)))
            assertNotNull(text, StartRun.scrollTo(main.findViewById(R.id.contentFrame), text))
    }

    /**
     * SBP payment: signed in, "Заказы" -> the unpaid order ПЗ-7002 (v7/orders.json), whose payment
     * link is an NSPK one: its pay button opens the SBP sheet, which lists the banks of the
     * dictionary the SBP SDK downloads (from the server: proxyapp/c2bmembers.json); a bank's tap
     * opens the bank's app with the link.
     */
    @Test
    fun sbpPaymentListsDictionaryBanks() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Главная")
        openTab(main, "Заказы")
        val order = main.getString(R.string.order_id_label, "ПЗ-7002")
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), order))
        assertTrue(StartRun.tap(main.findViewById(R.id.contentFrame), order))
        StartRun.settle()
        val details = section(main) as OrderDetailFragment
        assertTrue(details.requireView().findViewById<View>(R.id.order_status_pay).performClick())
        StartRun.settle()
        val sheet = details.childFragmentManager.findFragmentByTag("SbpDialog") as DialogFragment
        for (bank in listOf("Банк Север", "Банк Юг"))
            assertNotNull(bank, StartRun.find(sheet.requireView(), bank))
        // a bank's tap opens the bank's app with the order's payment link
        assertTrue(StartRun.tap(sheet.requireView(), "Банк Север"))
        StartRun.settle(1000)
        val bank = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, bank?.action)
        assertEquals("bank100000000901://qr.nspk.ru/AD100004BAL7227F9BNP6KNE007J9B3K", bank?.dataString)
    }

    /**
     * The store's last pack goes to another client between the store choice and the order: the server
     * refuses the order with its reason, which the checkout shows, staying open; the order can be sent
     * again (and is refused again), and no order is placed.
     */
    @Test
    fun refusedOrderShowsReasonAndCanBeSentAgain() {
        // a client of its own, whose orders list holds none placed through the server
        val (main, check) = openStoreChoice("9990001122")
        // v9/orders/check.json: store 3 has one pack of the item
        assertNotNull(StartRun.scrollTo(check.findViewById(R.id.second_list), LAST_PACK_STORE))
        otherClientBuys(storeId = 3, itemId = 101)
        assertTrue(chooseStore(check, LAST_PACK_STORE) is CheckoutFragment)
        val reason = "Товара «$CART_ITEM» нет в этой аптеке"
        for (attempt in 1..2) {
            assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), check.getString(R.string.button_confirm_order)))
            StartRun.settle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue("attempt $attempt", dialog.isShowing)
            assertEquals(reason, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
            assertFalse(check.isFinishing)
        }
        check.finish()
        shadowOf(main).receiveResult(check.intent, Activity.RESULT_CANCELED, null)
        openTab(main, "Заказы")
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.order_id_label, "ПЗ-7001")))
        // no new order: neither this client's nor the other client's, which only that client lists
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), NEW_ORDER_STATUS))
    }

    /**
     * Add a card: signed in from "Меню"'s feedback row as a client without a card
     * (v1/clients/79990000000.json), the new card screen shows its buttons; "У меня есть карта" opens
     * the card scan screen, and "Выпустить виртуальную карту" has the server issue a card
     * (v1/cards/virtual), which the screen tells as bound.
     */
    @Test
    fun addCardOpensScanAndIssuesVirtualCard() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        openTab(main, "Меню")
        StartRun.tapRow(main, main.getString(R.string.label_feedback))
        val auth = started(main)
        StartRun.signIn(auth, "9990000000")
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        assertTrue(section(main) is AddCardFragment)
        val frame = main.findViewById<View>(R.id.contentFrame)
        for (id in listOf(R.string.button_have_card, R.string.button_without_card, R.string.button_new_virtual_card, R.string.label_bonus_rules))
            assertNotNull(StartRun.find(frame, main.getString(id)))
        assertTrue(StartRun.tap(frame, main.getString(R.string.button_have_card)))
        StartRun.settle()
        assertEquals("ScanCardFragment", section(main)!!.javaClass.simpleName)
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        assertTrue(StartRun.tap(frame, main.getString(R.string.button_new_virtual_card)))
        StartRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.card_binded), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** The shown views under [view] with the id [id]. */
    private fun count(view: View, id: Int): Int =
        (if (view.id == id && view.isShown) 1 else 0) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).sumOf { count(group.getChildAt(it), id) } } ?: 0)

    /**
     * The browser's part on the payment [form]: it loads the page the form opened (from the server) and
     * goes where that page sends it, which the form's web client sees first.
     */
    private fun followFormPage(form: Activity) {
        val web = form.findViewById<WebView>(R.id.web_view)
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val next = Uri.parse(Regex("url=([^\"]+)").find(page)!!.groupValues[1])
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        StartRun.settle()
    }

    /** Another client signs in on the server and orders [itemId] at [storeId], as the app sends an order. */
    private fun otherClientBuys(storeId: Long, itemId: Long) {
        val phone = "9997654321"
        post("auth/register", """{"phone":"$phone"}""")
        val token = JsonParser.parseString(post("auth/confirm", """{"login":"$phone","code":"${ReplacementServer.SIGN_IN_CODE}"}"""))
            .asJsonObject.get("auth_token").asString
        post("/v7/orders", """{"uuid":"other-client","store_id":$storeId,"pay_type_id":1,"items":[{"items":[{"id":$itemId,"quantity":1}]}]}""", token)
    }

    /** A POST to the server's [path] (relative to the app's base URL) with [data] as the app's interceptor sends it. */
    private fun post(path: String, data: String, token: String? = null): String {
        val connection = URL(URL(System.getProperty("pz.baseUrl")), path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        token?.let { connection.setRequestProperty("auth_token", it) }
        connection.outputStream.use { it.write(("data=" + URLEncoder.encode(data, "UTF-8")).toByteArray()) }
        assertEquals(path, 200, connection.responseCode)
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The store row's "Выбрать", then the alert's "Продолжить" (its pickup day is not today): the screen shown next. */
    private fun chooseStore(check: Activity, address: String): Any? {
        StartRun.scrollTo(check.findViewById(R.id.second_list), address)
        val store = row(check.findViewById(R.id.contentFrame), address)
        assertTrue(store.findViewById<View>(R.id.select).performClick())
        StartRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        return (check as FragmentActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)
    }

    /** From the start: the cart's pickup checkout, signed in, up to the pickup store choice. */
    private fun openStoreChoice(phone: String = "9991234567"): Pair<Activity, Activity> {
        val main = openCartWithItem()
        StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.button_pickup))
        StartRun.settle()
        val auth = started(main)
        StartRun.signIn(auth, phone)
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        val check = started(main)
        assertTrue(check is OrderCheckActivity)
        return main to check
    }

    companion object {
        private const val STORE = "Москва, ул. Тверская, д. 12"
        private const val LAST_PACK_STORE = "Москва, ул. Профсоюзная, д. 3"
        private const val NEW_ORDER_STATUS = "Принят"
        // stubs/server-data/v1/delivery/address/suggests.json: one of Moscow's addresses on that street
        private const val DELIVERY_ADDRESS = "Москва, ул. Тверская, д. 18"

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

package start

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.itemdetails.ItemDetailsFragment
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.cart2.CancelOrderFragment
import app.factory.RateOrderFragment
import app.ui.orderprogress.OrderProgressDialog
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity
import order_info.OrderInfoFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog
import start.StartRun.Companion.row
import start.StartRun.Companion.scrollTo
import ui.order_details.OrderItemDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartRun.Companion.assertListed
import start.StartRun.Companion.enterCode
import start.StartRun.Companion.enterPhone
import start.StartRun.Companion.section
import start.StartRun.Companion.tapRow
import stubserver.ReplacementServer
import ui.order_details.OrderDetailFragment

/** A signed-in client's order details, opened from the orders tab, against the server's orders (v7/orders.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class OrdersJobTest {

    /** Tapping an order shows its status (no pay button), its lines with their prices, the total and the pickup store. */
    @Test
    fun orderDetailsShowStatusLinesPricesAndStore() {
        val main = signedIn()
        tapRow(main, main.getString(R.string.order_id_label, "ПЗ-7001"))
        val details = section(main)
        assertTrue(details is OrderDetailFragment)
        val view = details!!.requireView()
        assertListed(view, "Готов к выдаче")
        assertListed(view, "Заказ ждёт вас в аптеке.")
        // Unpaid, but neither a bank invoice nor a payment form: nothing to pay with.
        assertEquals(View.GONE, view.findViewById<View>(R.id.order_status_pay).visibility)
        assertListed(view, main.getString(R.string.format_price, 45.0))
        assertListed(view, main.getString(R.string.format_price, 299.0))
        assertListed(view, "2")
        assertListed(view, main.getString(R.string.format_price, 389.0))
        assertListed(view, "Москва, ул. Тверская, д. 12")
        // The store card: its route shows its word, its call icon opens the dialer with the store's number.
        assertListed(view, main.getString(R.string.button_order_route))
        val call = view.findViewById<ImageView>(R.id.store_phone)
        assertNotNull(call.drawable)
        assertTappable(call)
        assertTrue(call.performClick())
        StartRun.settle(500)
        val dial = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 (495) 123-45-67", dial.dataString)
    }

    /** A client's certificate (С-7100, no store), from the orders tab's certificates: its details show no store card. */
    @Test
    fun certificateDetailsShowNoStoreCard() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main, "9990000077"), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Главная")
        StartRun.openTab(main, "Заказы")
        tapRow(main, main.getString(R.string.tab_certificates))
        tapRow(main, main.getString(R.string.order_id_label, "С-7100"))
        val view = (section(main) as OrderDetailFragment).requireView()
        assertListed(view, "Сертификат отправлен на e-mail.")
        assertNull(scrollTo(view, main.getString(R.string.button_order_route)))
        assertNull(view.findViewById<View>(R.id.store_phone))
    }

    /** An order the server doesn't have: the error row with the app's text for the refusal, and no status. */
    @Test
    fun unknownOrderShowsErrorRow() {
        val main = signedIn()
        (section(main) as BaseFragment).navigate(OrderDetailFragment.newInstance(9999L, false))
        StartRun.settle()
        val view = section(main)!!.requireView()
        assertListed(view, main.getString(R.string.error_not_available))
        assertNull(view.findViewById<View>(R.id.order_status))
    }

    /**
     * Order details' steps on an order under way (ПЗ-7001), in one launch: the counter (the list opens
     * it as not yet viewed), a line's sheet, the info screen's progress steps and QR code, cancelling
     * (the cancel screen, then the order reads as cancelled and leaves the counter), and repeating its
     * lines into the cart.
     */
    @Test
    fun activeOrderCounterSheetProgressQrCancelAndRepeat() {
        val main = signedIn()
        val number = main.getString(R.string.order_id_label, "ПЗ-7001")
        // The row: its route shows its word, its lines show and a tap on one opens the item's card.
        val orderRow = row(main.findViewById(R.id.contentFrame), number)
        assertEquals(main.getString(R.string.button_order_route), orderRow.findViewById<TextView>(R.id.route).text.toString())
        assertTappable(orderRow.findViewById(R.id.route))
        val rowLines = orderRow.findViewById<RecyclerView>(R.id.items)
        assertEquals(2, rowLines.childCount)
        assertTappable(rowLines.getChildAt(0))
        assertTrue(rowLines.getChildAt(0).performClick())
        StartRun.settle()
        assertEquals(101L, (section(main) as ItemDetailsFragment).requireArguments().getLong("args_item_id"))
        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        tapRow(main, number)
        var details = section(main) as OrderDetailFragment
        assertFalse(details.requireArguments().getBoolean("args_is_viewed"))

        val linePrice = main.getString(R.string.format_price, 299.0)
        tapRow(main, linePrice, scrollTo(main.findViewById(R.id.contentFrame), linePrice))
        val sheet = details.childFragmentManager.findFragmentByTag("OrderItemDialog") as OrderItemDialogFragment
        assertEquals(THERMOMETER, sheet.requireView().findViewById<TextView>(R.id.name).text.toString())
        // The sheet: close, the line's amount and "О товаре", which opens the item's card.
        assertTappable(sheet.requireView().findViewById(R.id.close))
        val amount = sheet.requireView().findViewById<TextView>(R.id.amount)
        assertEquals(linePrice, amount.text.toString())
        assertTrue(amount.height > 0)
        assertTappable(sheet.requireView().findViewById(R.id.button))
        assertTrue(sheet.requireView().findViewById<View>(R.id.button).performClick())
        StartRun.settle()
        assertEquals(104L, (section(main) as ItemDetailsFragment).requireArguments().getLong("args_item_id"))
        main.onBackPressedDispatcher.onBackPressed()
        StartRun.settle()

        val infoLabel = main.getString(R.string.label_order_info)
        tapRow(main, infoLabel, scrollTo(main.findViewById(R.id.contentFrame), infoLabel))
        val info = section(main) as OrderInfoFragment
        // The copy icon puts the number on the clipboard; the three progress steps fit the screen's width.
        val copy = info.requireView().findViewById<ImageView>(R.id.copy)
        assertNotNull(copy.drawable)
        assertTappable(copy)
        assertTrue(copy.performClick())
        assertEquals("ПЗ-7001", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(3, info.requireView().findViewById<RecyclerView>(R.id.progress).childCount)
        tapRow(main, "Принят")
        val progress = info.childFragmentManager.findFragmentByTag(OrderProgressDialog.logTag) as OrderProgressDialog
        assertListed(progress.requireView(), "Заказ собран")
        progress.dismiss()
        StartRun.settle()
        assertTrue(main.findViewById<View>(R.id.qr_button).performClick())
        val qr = StartRun.next() as QrOrderActivity
        assertEquals("ПЗ-7001", QrOrderActivity.getOrderFromIntent(qr)?.displayNumber)
        assertNotNull(qr.findViewById<ImageView>(R.id.qrImage).drawable)
        assertEquals(qr.getString(R.string.title_share), qr.findViewById<TextView>(R.id.shareButton).text.toString())
        assertEquals(qr.getString(R.string.button_order_copy), qr.findViewById<TextView>(R.id.copyButton).text.toString())
        assertTappable(qr.findViewById(R.id.shareButton))
        assertTappable(qr.findViewById(R.id.copyButton))
        main.onBackPressedDispatcher.onBackPressed()
        StartRun.settle()

        tapRow(main, main.getString(R.string.button_cancel_order), scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.button_cancel_order)))
        assertTrue(section(main) is CancelOrderFragment)
        assertEquals(main.getString(R.string.button_cancel_order), main.findViewById<TextView>(R.id.submit_button).text.toString())
        assertTrue(main.findViewById<View>(R.id.submit_button).performClick())
        StartRun.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        tapRow(main, number, scrollTo(main.findViewById(R.id.contentFrame), number))
        details = section(main) as OrderDetailFragment
        assertTrue(details.requireArguments().getBoolean("args_is_viewed"))
        assertListed(main, "Отменён")
        assertNull(scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.button_cancel_order)))

        tapRow(main, main.getString(R.string.button_repeat_order), scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.button_repeat_order)))
        StartRun.openTab(main, main.getString(R.string.label_cart))
        assertListed(main, StartRun.CART_ITEM)
    }

    /**
     * A finished pickup order (ПЗ-6950), in one launch: rating it (the rate screen with the server's
     * rates) leaves no rate row, and removing it from the list's finished orders takes it off the list.
     */
    @Test
    fun finishedOrderRateAndRemove() {
        val main = signedIn()
        val number = main.getString(R.string.order_id_label, "ПЗ-6950")
        tapRow(main, number, scrollTo(main.findViewById(R.id.contentFrame), number))
        assertTrue(section(main) is OrderDetailFragment)
        // The line the store struck out (modified quantity 0): its sheet's quantity line reads "0 шт.".
        val struckPrice = main.getString(R.string.format_price, 299.0)
        tapRow(main, struckPrice, scrollTo(main.findViewById(R.id.contentFrame), struckPrice))
        val struck = (section(main) as OrderDetailFragment).childFragmentManager.findFragmentByTag("OrderItemDialog") as OrderItemDialogFragment
        assertEquals(main.getString(R.string.format_zero_quantity_price_amount), struck.requireView().findViewById<TextView>(R.id.quantity_price).text.toString())
        struck.dismiss()
        StartRun.settle()

        val rate = main.getString(R.string.button_rate)
        tapRow(main, rate, scrollTo(main.findViewById(R.id.contentFrame), rate))
        val rating = section(main) as RateOrderFragment
        val stars = rating.binding.rating
        assertFalse((stars.getChildAt(0) as ImageView).drawable.state.contains(android.R.attr.state_checked))
        assertTappable(stars.getChildAt(4))
        assertTrue(stars.getChildAt(4).performClick())
        StartRun.settle()
        // The chosen stars show checked (btn_star's filled star); the call-back box and send show their words.
        assertTrue((stars.getChildAt(0) as ImageView).drawable.state.contains(android.R.attr.state_checked))
        assertEquals(main.getString(R.string.label_order_need_call), rating.binding.needCall.text.toString())
        assertEquals(main.getString(R.string.button_send_review), rating.binding.sendFeedback.text.toString())
        assertListed(rating.requireView(), "Вежливый персонал")
        rating.binding.inputTitle.setText("Всё хорошо")
        assertTrue(rating.binding.sendFeedback.performClick())
        StartRun.settle()
        assertTrue(section(main) is OrderDetailFragment)
        assertListed(main, "Выдан")
        assertNull(scrollTo(main.findViewById(R.id.contentFrame), rate))

        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        val delete = row(main.findViewById(R.id.contentFrame), number).findViewById<ImageView>(R.id.delete)
        assertNotNull(delete.drawable)
        assertTappable(delete)
        assertTrue(delete.performClick())
        StartRun.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        assertNull(scrollTo(main.findViewById(R.id.contentFrame), number))
    }

    /** [view] is shown, and a finger can hit it: 48dp each way. */
    private fun assertTappable(view: View) {
        val min = (48 * view.resources.displayMetrics.density).toInt()
        assertTrue("${view.width}x${view.height}", view.isShown && view.width >= min && view.height >= min)
    }

    private fun signedIn(): Activity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Главная")
        StartRun.openTab(main, "Заказы")
        return main
    }

    /** Some tests cancel, rate or remove an order: the next test's app starts on the server's data again. */
    @After
    fun restartServer() {
        StartRun.stopServer()
        StartRun.startServer()
    }

    companion object {
        const val THERMOMETER = "Термометр электронный"

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

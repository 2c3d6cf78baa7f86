package start

import android.app.Activity
import android.view.View
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun signedIn(): Activity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Главная")
        StartRun.openTab(main, "Заказы")
        return main
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

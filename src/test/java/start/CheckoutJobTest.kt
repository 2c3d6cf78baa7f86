package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.banner.OrderSuccessFragment
import app.checkout3.CheckoutFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartRun.Companion.CART_ITEM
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
     * places the order on the server, the app shows its success screen and the orders tab lists it.
     */
    @Test
    fun pickupCheckoutPlacesOrder() {
        val (main, check) = openStoreChoice()
        val checkout = chooseStore(check, STORE)
        assertTrue(checkout is CheckoutFragment)
        for (text in listOf(STORE, "Анна Смирнова", "$CART_ITEM × 1: 45.0", "Оплата при получении", "Картой онлайн"))
            assertNotNull(text, StartRun.scrollTo(check.findViewById(R.id.contentFrame), text))
        dump(check.window.decorView, "")
        assertTrue(StartRun.tap(check.findViewById(R.id.contentFrame), check.getString(R.string.button_confirm_order)))
        StartRun.settle()
        dump(check.window.decorView, "")
        assertTrue(check.isFinishing)
        shadowOf(main).receiveResult(check.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        StartRun.settle()
        assertTrue(section(main) is OrderSuccessFragment)
        openTab(main, "Заказы")
        // the server's new order: the next id after v7/orders.json's
        assertNotNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.order_id_label, "ПЗ-7002")))
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("TEXT $indent${view.javaClass.simpleName} ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent ")
    }

    /** The store row's "Выбрать", then the alert's "Продолжить" (its pickup day is not today): the screen shown next. */
    private fun chooseStore(check: Activity, address: String): Any? {
        val store = row(check.findViewById(R.id.contentFrame), address)
        assertTrue(store.findViewById<View>(R.id.select).performClick())
        StartRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        return (check as FragmentActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)
    }

    /** From the start: the cart's pickup checkout, signed in, up to the pickup store choice. */
    private fun openStoreChoice(): Pair<Activity, Activity> {
        val main = openCartWithItem()
        StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.button_pickup))
        StartRun.settle()
        val auth = started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        val check = started(main)
        assertTrue(check is OrderCheckActivity)
        return main to check
    }

    private fun openTab(main: Activity, label: String) {
        assertTrue(label, StartRun.tap(main.findViewById(R.id.bottom_navigation), label))
        StartRun.settle()
    }

    companion object {
        private const val STORE = "Москва, ул. Тверская, д. 12"

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

package start

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.items.viewmodel.ItemsFragment
import com.cyroren.pz.ui.stores.StoreChooseActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import start.StartRun.Companion.enterCode
import start.StartRun.Companion.enterPhone
import start.StartRun.Companion.openTab
import start.StartRun.Companion.tapRow
import app.camera.CartFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartRun.Companion.section
import start.StartRun.Companion.assertShown
import start.StartRun.Companion.openCartWithItem
import start.StartRun.Companion.row
import start.StartRun.Companion.started

/** The cart from the app's start: an item put in from its card, counted, removed, and the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class CartJobTest {

    /**
     * "Купить" on the item card puts the item in the cart tab, with the server check's price and count;
     * "Купить" on a row of the home's items block puts that item in too.
     */
    @Test
    fun cardBuyPutsItemInCart() {
        val main = openCartWithItem()
        assertTrue(section(main) is CartFragment)
        val row = row(main.findViewById(R.id.contentFrame), ITEM)
        assertEquals("1", row.findViewById<TextView>(R.id.value).text.toString())
        // price of the item in stubs/server-data/v2/cart/check.json
        val price = row.findViewById<TextView>(R.id.current_price_view).text.toString()
        assertTrue(price, price.endsWith(main.getString(R.string.format_price_strip_trailing_zeros, 45.0)))
        openTab(main, "Главная")
        StartRun.scrollTo(main.findViewById(R.id.contentFrame), "Термометр электронный")
        assertTrue(row(main.findViewById(R.id.contentFrame), "Термометр электронный").findViewById<View>(R.id.buy).performClick())
        StartRun.settle()
        openTab(main, main.getString(R.string.label_cart))
        assertEquals("1", row(main.findViewById(R.id.contentFrame), "Термометр электронный").findViewById<TextView>(R.id.value).text.toString())
    }

    /**
     * Plus and minus change the count (the server's check sums the amount); the last minus empties the cart.
     * The promo code row ("У вас есть промокод?"): a code the server's check doesn't know comes back with its
     * message, one it knows (v2/cart/check.json's promocodes) is applied, and "Удалить" takes it off.
     */
    @Test
    fun cartPlusMinusChangeCountAndEmpty() {
        val main = openCartWithItem()
        val frame = main.findViewById<View>(R.id.contentFrame)
        assertNotNull(StartRun.scrollTo(frame, main.getString(R.string.label_do_u_have_promocode)))
        for ((code, message) in listOf("НЕТАКОГО" to "Промокод не найден или больше не действует",
                "здоровье10" to main.getString(R.string.label_promocode_used))) {
            val input = frame.findViewById<EditText>(R.id.code_input).text
            input.delete(0, input.length)
            input.append(code)
            assertTrue(frame.findViewById<View>(R.id.action_button).performClick())
            StartRun.settle()
            assertEquals(code, frame.findViewById<TextView>(R.id.code_input).text.toString())
            assertEquals(message, frame.findViewById<TextView>(R.id.message_text).text.toString())
            assertTrue(StartRun.contrast(frame.findViewById(R.id.action_button)) >= 4.5)
        }
        assertEquals(main.getString(R.string.button_delete_promocode), frame.findViewById<TextView>(R.id.action_button).text.toString())
        assertTrue(frame.findViewById<View>(R.id.action_button).performClick())
        StartRun.settle()
        assertEquals(main.getString(R.string.label_do_u_have_promocode), frame.findViewById<TextView>(R.id.message_text).text.toString())
        click(main, R.id.plus)
        assertEquals("2", row(main.findViewById(R.id.contentFrame), ITEM).findViewById<TextView>(R.id.value).text.toString())
        assertShown(main, main.getString(R.string.format_price, 90.0))
        click(main, R.id.minus)
        assertEquals("1", row(main.findViewById(R.id.contentFrame), ITEM).findViewById<TextView>(R.id.value).text.toString())
        click(main, R.id.minus)
        assertShown(main, main.getString(R.string.empty_basket_label))
    }

    /**
     * Signed out, the cart's checkout leads to the sign-in; signed in there, it goes on to the pickup store
     * choice: the server's stores, each with the amount of what it has of the cart. A store's star set
     * there, and taken off, shows so when the choice opens again.
     */
    @Test
    fun checkoutSignsInThenListsStores() {
        val main = openCartWithItem()
        StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.button_pickup))
        StartRun.settle()
        val auth = started(main)
        assertTrue(auth is AuthActivity)
        StartRun.signIn(auth)
        assertTrue(auth.isFinishing)
        shadowOf(main).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        val check = started(main)
        assertTrue(check is OrderCheckActivity)
        // stubs/server-data/v9/orders/check.json: store 1 has the item, 1 × 45
        val store = row(check.findViewById(R.id.contentFrame), "Москва, ул. Тверская, д. 12")
        assertEquals("45,0\u00A0₽", store.findViewById<TextView>(R.id.price).text.toString())
        // the store's star, set and then taken off, shows so when the choice opens again
        var choice = check
        for (starred in listOf(true, false)) {
            assertTrue(row(choice.findViewById(R.id.contentFrame), STORE).findViewById<View>(R.id.favorite).performClick())
            StartRun.settle()
            choice.finish()
            shadowOf(main).receiveResult(choice.intent, Activity.RESULT_CANCELED, null)
            StartRun.tap(main.findViewById(R.id.contentFrame), main.getString(R.string.button_pickup))
            StartRun.settle()
            choice = started(main)
            assertEquals(starred, row(choice.findViewById(R.id.contentFrame), STORE).findViewById<CompoundButton>(R.id.favorite).isChecked)
        }
    }

    /**
     * Signed in, a catalog list's favourite-stores box (no favourite store yet) asks for one; its
     * "Выбрать" opens the store choice in mode 3, where a store's star (starred, unstarred, starred
     * again, each kept and with no failure) is stored and sent to the server's favourite stores, and
     * "Готово" answers RESULT_OK: the box stays checked and the list shows only the group's items
     * that store holds (v9/orders/check.json's stock); unchecked, all again.
     */
    @Test
    fun favouriteStoresBoxChoosesStores() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Каталог")
        tapRow(main, "Лекарства")
        tapRow(main, "Обезболивающие и жаропонижающие")
        val list = section(main) as ItemsFragment
        list.getBinding().checkBox.performClick()
        StartRun.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        val chooser = started(main)
        assertTrue(chooser is StoreChooseActivity)
        StartRun.assertNothingUncaught {
            for (starred in listOf(true, false, true)) {
                assertTrue(row(chooser.findViewById(R.id.contentFrame), STORE).findViewById<View>(R.id.favorite).performClick())
                StartRun.settle()
                assertEquals(starred, row(chooser.findViewById(R.id.contentFrame), STORE).findViewById<CompoundButton>(R.id.favorite).isChecked)
            }
        }
        tapRow(chooser, chooser.getString(R.string.button_stores_done))
        assertTrue(chooser.isFinishing)
        shadowOf(main).receiveResult(chooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        StartRun.settle()
        assertTrue(list.sectionViewModel().hasStores.value)
        assertTrue(list.getBinding().checkBox.isChecked)
        assertShown(main, ITEM)
        for (name in PAINKILLERS) assertNull(name, StartRun.find(main.findViewById(R.id.contentFrame), name))
        list.getBinding().checkBox.performClick()
        StartRun.settle()
        for (name in PAINKILLERS + ITEM) StartRun.assertListed(main, name)
    }

    /** Taps the button [id] of the cart's item row. */
    private fun click(main: Activity, id: Int) {
        assertTrue(row(main.findViewById(R.id.contentFrame), ITEM).findViewById<View>(id).performClick())
        StartRun.settle()
    }

    companion object {
        private const val ITEM = StartRun.CART_ITEM
        private const val STORE = "Москва, ул. Тверская, д. 12"
        /** The group's items that the store has none of. */
        private val PAINKILLERS = listOf("Ибупрофен таблетки 200 мг, 50 шт.", "Кеторол таблетки 10 мг, 20 шт.",
            "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

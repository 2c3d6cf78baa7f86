package start

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.pelnetia.PelneTiaFragment
import app.profile.ProfileEditFragment
import com.cyroren.pz.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun.Companion.section
import stubserver.ReplacementServer

/** Sign-in from the orders tab against the server's sign-in stand-in, and the screens that need it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AuthJobTest {

    /** Signed in, the orders tab lists the client's orders (v7/orders.json). */
    @Test
    fun signedInOrdersTabListsOrders() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Главная")
        openTab(main, "Заказы")
        assertShown(main, "Готов к выдаче")
        assertShown(main, main.getString(R.string.order_id_label, "ПЗ-7001"))
    }

    /**
     * Signed in, the menu's favourites row lists the items the client waits for
     * (v1/items/notice.json), and the profile shows the client (v1/clients.json).
     */
    @Test
    fun menuShowsSignedInClientData() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Menu")
        tapRow(main, main.getString(R.string.text_notify_on_arrival_list))
        assertTrue(section(main) is PelneTiaFragment)
        assertShown(main, "Омега-3 капсулы 1000 мг, 30 шт.")
        openTab(main, "Menu")
        tapRow(main, main.getString(R.string.title_profile))
        assertTrue(section(main) is ProfileEditFragment)
        assertEquals("Анна Смирнова", main.findViewById<TextView>(R.id.name_input).text.toString())
    }

    /** Opens the sign-in from the orders tab and asks for a code for a phone; returns the sign-in. */
    private fun enterPhone(main: Activity): Activity {
        openTab(main, "Заказы")
        tapRow(main, main.getString(R.string.title_auth))
        val auth = StartRun.next()!!
        StartRun.settle()
        auth.findViewById<TextView>(R.id.phone_edit_text).text = "9991234567"
        auth.findViewById<CompoundButton>(R.id.chip_personal_data).isChecked = true
        StartRun.settle(500)
        tapRow(auth, auth.getString(R.string.button_auth_confirm))
        return auth
    }

    private fun enterCode(auth: Activity, code: String) {
        auth.findViewById<TextView>(R.id.code_input).text = code
        tapRow(auth, auth.getString(R.string.button_order_check_next))
    }

    private fun openTab(main: Activity, label: String) =
        tapRow(main, label, StartRun.find(main.findViewById(R.id.bottom_navigation), label))

    /** Taps the row or item that shows [text], as a finger on the text does: its clickable parent takes the tap. */
    private fun tapRow(activity: Activity, text: String, shown: View? = StartRun.find(activity.window.decorView, text)) {
        var view = shown
        assertNotNull(text, view)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue(text, view!!.performClick())
        StartRun.settle()
    }

    private fun assertShown(main: Activity, text: String) {
        val view = StartRun.scrollTo(main.findViewById(R.id.contentFrame), text)
        assertNotNull(text, view)
        assertTrue(text, view!!.width > 0 && view.height > 0)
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

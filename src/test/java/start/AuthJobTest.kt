package start

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.addcard.AddCardFragment
import app.auth.fragment.AuthFragment
import app.confirmemail.ConfirmEmailFragment
import app.home.MenuFragment
import app.pelnetia.PelneTiaFragment
import app.profile.ProfileEditFragment
import app.seldenex.SeldeNexDialog
import app.bonus.BonusProgramFragment
import com.cyroren.pz.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StartRun.Companion.assertListed
import start.StartRun.Companion.enterCode
import start.StartRun.Companion.enterPhone
import start.StartRun.Companion.openTab
import start.StartRun.Companion.section
import start.StartRun.Companion.tapRow
import stubserver.ReplacementServer
import java.time.Duration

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
        assertListed(main, "Готов к выдаче")
        assertListed(main, main.getString(R.string.order_id_label, "ПЗ-7001"))
    }

    /**
     * Signed in, the menu's favourites row lists the items the client waits for
     * (v1/items/notice.json), a row's notify sends its notice (PUT v1/items/notice), the profile
     * shows the client (v1/clients.json), and "Бонусная карта" opens the client's card, whose
     * "Заблокировать карту" opens the add-card screen; its "Продолжить без карты" goes back to the card.
     */
    @Test
    fun menuShowsSignedInClientData() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.text_notify_on_arrival_list))
        assertTrue(section(main) is PelneTiaFragment)
        assertListed(main, "Омега-3 капсулы 1000 мг, 30 шт.")
        assertTrue(StartRun.row(main.findViewById(R.id.contentFrame), "Омега-3 капсулы 1000 мг, 30 шт.").findViewById<View>(R.id.notify).performClick())
        StartRun.settle()
        val noticed = StartRun.server!!.notices.flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject.get("id").asLong }
        assertEquals(listOf(112L), noticed)
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_profile))
        assertTrue(section(main) is ProfileEditFragment)
        assertEquals("Анна Смирнова", main.findViewById<TextView>(R.id.name_input).text.toString())
        // "Бонусная карта": the card screen the home's card button opens
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.label_bonus_card))
        assertTrue(section(main) is SeldeNexDialog)
        assertListed(main, " 290 000 005 001")
        // "Заблокировать карту" -> the add-card screen, whose "Продолжить без карты" leaves it
        tapRow(main, main.getString(R.string.text_block_card), StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.text_block_card)))
        assertTrue(section(main) is AddCardFragment)
        tapRow(main, main.getString(R.string.button_without_card))
        assertTrue(section(main) is SeldeNexDialog)
    }

    /**
     * Signed in with a card (v1/clients.json: card 2900000050013, 340 points), the home's card button
     * opens the card screen: the points (Moscow shows the bonus program), the barcode, whose number
     * is shown without its check digit, in threes from the right, and the card's history.
     */
    @Test
    fun homeCardButtonShowsPointsAndBarcode() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Главная")
        assertTrue(main.findViewById<View>(R.id.search_button).performClick())
        StartRun.settle()
        assertTrue(section(main) is SeldeNexDialog)
        assertListed(main, "340")
        assertListed(main, " 290 000 005 001")
        assertNotNull(main.findViewById<ImageView>(R.id.barcodeImage).drawable)
        // v1/cards/history.json: the card's history under its title, dated as UTC days
        assertListed(main, main.getString(R.string.title_bonus_history))
        assertListed(main, "12.12.2025")
        // the credited amount reads on its ground
        assertTrue(StartRun.contrast(StartRun.scrollTo(main.findViewById(R.id.contentFrame), "+400")!!) >= 4.5)
    }

    /**
     * Signed in without a card (v1/clients/79990000000.json), the home's card button runs the account
     * sync instead of opening the card screen, and its token opens the sign-in's phone screen (AuthFragment);
     * the menu's "Бонусная карта" opens the bonus program, which offers to bind a card.
     */
    @Test
    fun homeCardButtonWithoutCardOpensPhoneScreen() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main, "9990000000"), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Главная")
        assertTrue(main.findViewById<View>(R.id.search_button).performClick())
        StartRun.settle()
        assertTrue(section(main) is AuthFragment)
        // the menu's "Бонусная карта" prompts for a card with the bonus program
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.label_bonus_card))
        assertTrue(section(main) is BonusProgramFragment)
    }

    /** The phone screen's consent text shows whole beside its box (real text sizes: GraphicsMode NATIVE). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun phoneScreenShowsWholeConsentText() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        openTab(main, "Заказы")
        tapRow(main, main.getString(R.string.title_auth))
        val consent = StartRun.next()!!.findViewById<TextView>(R.id.privacy_text_view)
        StartRun.settle()
        assertTrue(consent.lineCount > 1 && consent.bottom <= (consent.parent as View).height && consent.layout.height <= consent.height)
    }

    /**
     * The phone screen and the code screen show their titles, also after going back. A code the
     * server refuses: the code screen stays and shows the server's reason in a dialog; the
     * right code then signs in.
     */
    @Test
    fun wrongCodeShowsRefusalThenRightCodeSignsIn() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        val auth = enterPhone(main)
        // each screen's own title, the phone screen's also after going back to it
        val title = auth.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(auth.getString(R.string.title_confirm_code), title.text.toString())
        (auth as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        assertEquals(auth.getString(R.string.title_auth), title.text.toString())
        tapRow(auth, auth.getString(R.string.button_auth_confirm))
        assertEquals(auth.getString(R.string.title_confirm_code), title.text.toString())
        val before = ShadowDialog.getLatestDialog()
        enterCode(auth, "0000")
        assertFalse(auth.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotSame(before, dialog)
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)
        assertEquals("Неверный код подтверждения", message.text.toString())
        dialog.dismiss()
        StartRun.settle()
        enterCode(auth, ReplacementServer.SIGN_IN_CODE)
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }

    /**
     * The code screen's resend: 60 s after it opens, its text offers the resend (label_resend_code's
     * clickable part); the tap asks the server again, the countdown starts over, and the code the
     * server issued again signs in.
     */
    @Test
    fun resendCodeAfterTimerAsksAgain() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        val auth = enterPhone(main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val resend = auth.findViewById<TextView>(R.id.resend_code_text)
        assertEquals("Отправить код ещё раз", resend.text.toString())
        (resend.text as Spanned).getSpans(0, resend.text.length, ClickableSpan::class.java).single().onClick(resend)
        StartRun.settle()
        assertTrue(resend.text.toString(), resend.text.startsWith("Отправить SMS повторно через"))
        enterCode(auth, ReplacementServer.SIGN_IN_CODE)
        assertTrue(auth.isFinishing)
    }

    /**
     * Signed in, the profile: "Подтвердить e-mail" opens the confirmation screen for the typed address
     * (PUT clients/email/validate): a wrong code shows the server's reason, the right one
     * (validate/confirm) makes it the client's e-mail, shown back on the profile; "Выйти" (PUT auth/logout) signs out and leaves the profile; signed
     * in again, "Удалить аккаунт" (PUT clients/remove) does the same: the profile is left and the
     * menu's client is gone.
     */
    @Test
    fun profileConfirmsEmailSignsOutAndDeletesAccount() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main, "9990000041"), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_profile))
        main.findViewById<TextView>(R.id.email_input).text = "anna.new@example.com"
        tapRow(main, main.getString(R.string.button_confirm_email))
        assertTrue(section(main) is ConfirmEmailFragment)
        assertListed(main, main.getString(R.string.format_email_code_sent, "anna.new@example.com"))
        main.findViewById<TextView>(R.id.code_input).text = "0000"
        tapRow(main, main.getString(R.string.button_order_check_next))
        assertEquals("Неверный код подтверждения", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        main.findViewById<TextView>(R.id.code_input).text = ReplacementServer.SIGN_IN_CODE
        tapRow(main, main.getString(R.string.button_order_check_next))
        assertTrue(section(main) is ProfileEditFragment)
        assertEquals("anna.new@example.com", main.findViewById<TextView>(R.id.email_input).text.toString())
        tapRow(main, main.getString(R.string.button_sign_out))
        assertSignedOutAndLeft(main)
        enterCode(enterPhone(main, "9990000041"), ReplacementServer.SIGN_IN_CODE)
        openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_profile))
        tapRow(main, main.getString(R.string.button_delete_account))
        assertSignedOutAndLeft(main)
    }

    /** The profile is no longer shown, and the menu has no client. */
    private fun assertSignedOutAndLeft(main: Activity) {
        assertFalse(section(main) is ProfileEditFragment)
        openTab(main, "Меню")
        assertFalse((section(main) as MenuFragment).viewModel.isAuthorized())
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

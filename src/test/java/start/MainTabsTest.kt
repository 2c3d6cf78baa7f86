package start

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.camera.CartFragment
import app.home.ContactDialogFragment
import app.home.MenuFragment
import app.itemdetails.ItemDetailsFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import groups.GroupsFragment
import android.content.Intent
import android.net.Uri
import app.analogs.AnalogsFragment
import app.rating.WebFragment
import app.ui.search.SearchResultFragment
import app.offers.OffersSpecialsFragment
import app.items.paging.OrderedItemsFragment
import com.cyroren.pz.ui.splash.SplashActivity
import com.google.gson.JsonParser
import java.io.File
import java.util.Collections
import org.robolectric.Robolectric
import start.StartRun.Companion.enterCode
import start.StartRun.Companion.enterPhone
import stubserver.ReplacementServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartRun.Companion.assertShown
import start.StartRun.Companion.section
import ui.orders.OrdersFragment

/** The main screen's tabs and the home screen's item row, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MainTabsTest {

    /** The catalog tab lists the server's top-level groups (stubs/server-data/v2/groups.json). */
    @Test
    fun catalogTabListsServerGroups() {
        val main = openTab("Каталог")
        assertTrue(section(main) is GroupsFragment)
        assertShown(main, "Лекарства")
        assertShown(main, "Гигиена")
    }

    /** A group of the catalog that holds others opens them. */
    @Test
    fun catalogGroupOpensItsSubgroups() {
        val main = openTab("Каталог")
        tapRow(main, "Лекарства")
        assertShown(main, "Обезболивающие и жаропонижающие")
        assertShown(main, "Средства от простуды")
    }

    /** With nothing in it, the cart tab says so and leads to the catalog. */
    @Test
    fun emptyCartTabLeadsToCatalog() {
        val main = openTab("Корзина")
        assertTrue(section(main) is CartFragment)
        assertShown(main, main.getString(R.string.empty_basket_label))
        tapRow(main, "Каталог", StartRun.find(main.findViewById(R.id.contentFrame), "Каталог"))
        assertTrue(section(main) is GroupsFragment)
        assertShown(main, "Лекарства")
    }

    /** Signed out, the orders tab offers the catalog and the sign-in. */
    @Test
    fun ordersTabShowsSignedOutState() {
        val main = openTab("Заказы")
        assertTrue(section(main) is OrdersFragment)
        assertShown(main, main.getString(R.string.title_auth))
    }

    /** The orders tab's sign-in button opens the sign-in. */
    @Test
    fun ordersSignInOpensAuth() {
        val main = openTab("Заказы")
        tapRow(main, main.getString(R.string.title_auth))
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The menu tab shows its rows, each laid out where it can be tapped. */
    @Test
    fun menuTabShowsRows() {
        val main = openTab("Меню")
        assertTrue(section(main) is MenuFragment)
        assertShown(main, main.getString(R.string.label_city))
        assertShown(main, main.getString(R.string.label_stores))
    }

    /** The menu's city row opens the city choice. */
    @Test
    fun menuCityRowOpensCityChoice() {
        val main = openTab("Меню")
        tapRow(main, main.getString(R.string.label_city))
        assertEquals(CityChooseActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The menu's contacts row opens the contact sheet. */
    @Test
    fun menuContactsRowOpensContactSheet() {
        val main = openTab("Меню")
        tapRow(main, main.getString(R.string.label_contacts))
        val sheets = section(main)!!.childFragmentManager.fragments
        assertTrue(sheets.any { it is ContactDialogFragment && it.view != null })
    }

    /** A row of the home screen's items opens the item's card, filled from the server's item detail. */
    @Test
    fun homeItemRowOpensItemDetails() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        // the groups (v1/main/groups.json) start on screen; the card button shows its word
        val group = StartRun.find(main.findViewById(R.id.contentFrame), "Витамины и БАДы")!!
        val at = IntArray(2).also(group::getLocationOnScreen)
        assertTrue(group.height > 0 && at[0] + group.width <= main.window.decorView.width)
        assertShown(main, main.getString(R.string.button_bonuses))
        tapRow(main, "Парацетамол таблетки 500 мг, 20 шт.")
        assertTrue(section(main) is ItemDetailsFragment)
        // stores_quantity of stubs/server-data/v2/items/detail.json
        assertShown(main, "В наличии в 3 аптеках")
    }

    /**
     * Site links, each opened from the splash on a just-started main screen: an item by its catalog
     * slug (its code) and by its uuid (v2/items/detail.json); an offers tab's and a specials tab's
     * items (v1/offers/specials-tabs/items.json); an item's analogues (v5/items/analogues.json); with
     * those screens alive, a search's results (v6/items/search.json); the web screen with a page of
     * the site, and not with another site's; no failure on the app's threads.
     */
    @Test
    fun linksOpenListsAndItems() {
        StartRun.run(listOf("Выбрать", "Москва"))
        val failures = Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, failure -> failures.add(failure) }
        try {
            var main = openLink("https://shop.example/catalog/vitamin-d3-2000")
            assertTrue(section(main) is ItemDetailsFragment)
            assertShown(main, "Витамин D3 2000 МЕ капсулы, 60 шт.")
            main = openLink("https://shop.example/ges/" + uuid("complivit-60"))
            assertTrue(section(main) is ItemDetailsFragment)
            assertShown(main, "Компливит таблетки, 60 шт.")
            main = openLink("https://shop.example/offers/2")
            assertTrue(section(main) is OffersSpecialsFragment)
            StartRun.assertListed(main, "Корм сухой для кошек с курицей, 400 г")
            main = openLink("https://shop.example/specials-tabs/3")
            StartRun.assertListed(main, "Корм сухой для кошек с курицей, 400 г")
            main = openLink("https://shop.example/analogs/paracetamol-500-101")
            assertTrue(section(main) is AnalogsFragment)
            StartRun.assertListed(main, "Кеторол таблетки 10 мг, 20 шт.")
            main = openLink("https://shop.example/search?q=Парацетамол")
            assertTrue(section(main) is SearchResultFragment)
            assertShown(main, "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")
            assertTrue(section(openLink("https://shop.example/web_view?url=https://shop.example/pages/delivery.html")) is WebFragment)
            assertFalse(section(openLink("https://shop.example/web_view?url=https://example.org/")) is WebFragment)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), failures.toList())
    }

    /** Signed in, the menu's "Ранее заказанные" lists the items of the client's orders (v7/orders.json). */
    @Test
    fun menuOrderedItemsListsOrderedItems() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        enterCode(enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_ordered_items))
        assertTrue(section(main) is OrderedItemsFragment)
        StartRun.assertListed(main, "Термометр электронный")
    }

    /** Opens [url] as the system opens a site link: the splash takes it and hands it to the main screen. */
    private fun openLink(url: String): Activity {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
        StartRun.settle()
        val main = StartRun.next()!!
        assertEquals(NavigationActivity::class.java, main.javaClass)
        StartRun.settle()
        return main
    }

    /** The uuid of the server's item [code] (v2/items/detail.json). */
    private fun uuid(code: String) = JsonParser.parseString(File("../stubs/server-data/v2/items/detail.json").readText())
        .asJsonObject.getAsJsonArray("list").map { it.asJsonObject }.first { it.get("code").asString == code }.get("uuid").asString

    /** Runs the app to the main screen and taps the bottom navigation's tab [label]. */
    private fun openTab(label: String): Activity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        val tab = StartRun.find(main.findViewById(R.id.bottom_navigation), label)
        assertNotNull("tab $label", tab)
        tapRow(main, label, tab!!)
        return main
    }

    /** Taps the row or item that shows [text], as a finger on the text does: its clickable parent takes the tap. */
    private fun tapRow(main: Activity, text: String, shown: View? = StartRun.scrollTo(main.window.decorView, text)) {
        var view = shown
        assertNotNull(text, view)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue(text, view!!.performClick())
        StartRun.settle()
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

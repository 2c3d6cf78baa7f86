package start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.notifications.FcmService
import com.google.firebase.messaging.RemoteMessage
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import app.articledetail.ArticleDetailFragment
import app.binding.SpecialDetailsFragment
import app.filter.SeasonalDetailFragment
import app.legal.SeasonalFragment
import app.home2.HomeFragment
import app.specials.SpecialsFragment
import app.ui.filter.FilterDialogFragment
import app.ui.upload.NewsFragment
import app.itemdetails.ItemDetailsFragment
import app.items.OffersSpecialsFragment
import app.items.viewmodel.ItemsFragment
import app.ui.newsdetail.NewsDetailFragment
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchResponseWrapper
import com.cyroren.pz.ui.stories.StoriesActivity
import app.stories.StoryViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun.Companion.assertShown
import start.StartRun.Companion.section

/** The home screen's taps and the screens they open, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomeJobTest {

    /** A story of the home's strip (stubs/server-data/v2/stories.json) opens the stories screen, which sets up. */
    @Test
    fun storyOpensStoriesScreen() {
        val main = home()
        tapHeld(main, "StoryViewHolder")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(StoriesActivity::class.java.name, started?.component?.className)
        Robolectric.buildActivity(StoriesActivity::class.java, started).setup()
        StartRun.settle()
    }

    /**
     * An article row opens the article screen with the server's article (v1/articles.json), also
     * after the home's pull to refresh has loaded its sections again.
     */
    @Test
    fun articleOpensArticleScreen() {
        val main = home()
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        StartRun.assertNothingUncaught {
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            StartRun.settle()
        }
        tapText(main, "Как укрепить иммунитет зимой")
        assertTrue(section(main) is ArticleDetailFragment)
        assertShown(main, "Как укрепить иммунитет зимой")
    }

    /** The article screen lists the article's items (v1/articles/items.json). */
    @Test
    fun articleListsItsItems() {
        val main = home()
        tapText(main, "Как укрепить иммунитет зимой")
        StartRun.assertListed(main, "Компливит таблетки, 60 шт.")
    }

    /**
     * The specials' "Все" opens the promotions list (v4/specials.json); a promotion there lists its
     * items (v4/specials/items.json), with no loading or empty text under them; back shows the
     * promotions list again.
     */
    @Test
    fun specialsAllListsPromotionsAndTheirItems() {
        val main = home()
        tapAll(main, main.getString(R.string.label_specials))
        assertTrue(section(main) is SpecialsFragment)
        StartRun.assertListed(main, "Бонусы x2 за термометры")
        tapText(main, "Скидка 15% на витамины")
        assertTrue(section(main) is SpecialDetailsFragment)
        StartRun.assertListed(main, "Компливит таблетки, 60 шт.")
        assertNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.message_progres_items)))
        assertNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), main.getString(R.string.label_empty)))
        // the sort bar's choice reorders the items (v4/specials/items.json's prices, sorted by the server)
        fun cheaperFirst() = listOf("Компливит таблетки, 60 шт.", "Витамин D3 2000 МЕ капсулы, 60 шт.")
            .map { StartRun.row(main.findViewById(R.id.contentFrame), it).let { row -> (row.parent as RecyclerView).getChildAdapterPosition(row) } }.let { it[0] < it[1] }
        assertFalse(cheaperFirst())
        tapText(main, "Сначала популярные")
        val sorts = main.supportFragmentManager.findFragmentByTag("request_key_sort") as DialogFragment
        StartRun.tapRow(main, "Сначала дешевле", StartRun.find(sorts.requireDialog().window!!.decorView, "Сначала дешевле"))
        assertTrue(cheaperFirst())
        assertTrue(section(main)!!.requireView().findViewById<View>(R.id.filter_layout).performClick())
        StartRun.settle()
        val filter = main.supportFragmentManager.findFragmentByTag("FilterDialog") as FilterDialogFragment
        assertTrue(filter.requireDialog().isShowing)
        filter.dismiss()
        StartRun.settle()
        StartRun.assertNothingUncaught {
            main.onBackPressedDispatcher.onBackPressed()
            StartRun.settle()
        }
        assertTrue(section(main) is SpecialsFragment)
        StartRun.assertListed(main, "Бонусы x2 за термометры")
    }

    /**
     * A group of the home's groups row (v1/main/groups.json), its name readable, opens the list of
     * that group's items only (`group_code`, v2/groups.json's codes, v4/items.json's group_ids); back
     * shows the home, which opens the group no more.
     */
    @Test
    fun groupListsItsItemsAndBackShowsHome() {
        val main = home()
        val name = StartRun.scrollTo(main.findViewById(R.id.contentFrame), "Витамины и БАДы")!!
        assertTrue(StartRun.contrast(name) >= 4.5)
        tapText(main, "Витамины и БАДы")
        assertTrue(section(main) is ItemsFragment)
        StartRun.assertListed(main, "Компливит таблетки, 60 шт.")
        assertNull(StartRun.scrollTo(main.findViewById(R.id.contentFrame), "Парацетамол таблетки 500 мг, 20 шт."))
        main.onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        assertTrue(section(main) is HomeFragment)
    }

    /**
     * The news' "Все" opens the news list (v3/news.json); a news there shows its text and lists its
     * items (v1/news/items.json).
     */
    @Test
    fun newsAllListsNewsAndNewsShowsItsItems() {
        val main = home()
        tapAll(main, main.getString(R.string.label_news))
        assertTrue(section(main) is NewsFragment)
        StartRun.assertListed(main, "Зоотовары теперь в приложении")
        val news = StartRun.row(main.findViewById(R.id.contentFrame), "Зоотовары теперь в приложении")
        val lines = listOf(R.id.titleText, R.id.dateText, R.id.descriptionText).map { news.findViewById<View>(it) }
        assertTrue(lines.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top && lower.height > 0 })
        tapText(main, "Новая аптека на Тверской")
        assertTrue(section(main) is NewsDetailFragment)
        StartRun.assertListed(main, "Терафлю порошок с лимоном, 10 шт.")
    }

    /** A news row opens the news screen with the server's news (v3/news.json). */
    @Test
    fun newsRowOpensNewsScreen() {
        val main = home()
        tapText(main, "Новая аптека на Тверской")
        assertTrue(section(main) is NewsDetailFragment)
        assertShown(main, "Новая аптека на Тверской")
    }

    /**
     * A banner that names an item opens the item's card (v2/banners.json, item 102); the last one's
     * selection link (`/tovar/7`) opens the selection's items (v1/selection/items.json).
     */
    @Test
    fun bannerOpensItsItem() {
        val main = home()
        assertTrue(onScreenLeft(held(main.window.decorView, "BannerViewHolder")!!) in 0 until main.window.decorView.width)
        tapHeld(main, "BannerViewHolder")
        assertTrue(section(main) is ItemDetailsFragment)
        main.supportFragmentManager.popBackStack()
        StartRun.settle()
        val banners = held(main.window.decorView, "BannerViewHolder")!!.parent as RecyclerView
        val last = banners.adapter!!.itemCount - 1
        banners.scrollToPosition(last)
        StartRun.settle()
        assertTrue(banners.findViewHolderForAdapterPosition(last)!!.itemView.performClick())
        StartRun.settle()
        assertTrue(section(main) is OffersSpecialsFragment)
        StartRun.assertListed(main, "Компливит таблетки, 60 шт.")
    }

    /**
     * A special of the home's specials block opens the special's screen (v4/specials.json); an
     * advertised special's mark, on the home and in its screen's header, shows the advertiser and
     * the erid.
     */
    @Test
    fun specialOpensSpecialScreen() {
        val main = home()
        val advert = StartRun.scrollTo(main.findViewById(R.id.contentFrame), "Корм для кошек: 3 по цене 2")!!.parent as View
        assertEridPopup(main, advert, "ООО «Зоомир»", "2VtzqwZoo42").dismiss()
        tapText(main, "Корм для кошек: 3 по цене 2")
        assertTrue(section(main) is SpecialDetailsFragment)
        val header = StartRun.scrollTo(section(main)!!.requireView(), "Корм для кошек: 3 по цене 2")!!.parent as View
        assertEridPopup(main, header, "ООО «Зоомир»", "2VtzqwZoo42", R.id.adBadge).dismiss()
        main.supportFragmentManager.popBackStack()
        StartRun.settle()
        tapText(main, "Скидка 15% на витамины")
        assertTrue(section(main) is SpecialDetailsFragment)
        assertShown(main, "Скидка 15% на витамины")
    }

    /**
     * A specials tab's tap shows that tab's items (v1/offers/specials-tabs/items.json): the first
     * tab's at the start, then those of "1+1=3", whose row in the strip "Купить" puts in the cart.
     */
    @Test
    fun specialsTabShowsItsItems() {
        val main = home()
        val home = section(main) as HomeFragment
        assertEquals(listOf(102L, 106L, 109L), specials(home))
        tapText(main, "1+1=3")
        assertEquals(listOf(109L, 103L), specials(home))
        val strip = list(main.findViewById(R.id.contentFrame), home.searchResultsAdapter)!!
        strip.scrollToPosition(strip.adapter!!.itemCount - 1)
        StartRun.settle()
        val name = "Корм сухой для кошек с курицей, 400 г"
        assertTrue(StartRun.row(strip, name).findViewById<View>(R.id.buy).performClick())
        StartRun.settle()
        StartRun.openTab(main, main.getString(R.string.label_cart))
        assertEquals("1", StartRun.row(main.findViewById(R.id.contentFrame), name).findViewById<TextView>(R.id.value).text.toString())
    }

    /**
     * Tabs switch both ways: after another tab, the first tab (checked at the start) shows its items
     * again, and the tab checked last is the one the strip marks.
     */
    @Test
    fun specialsTabsSwitchBackToFirst() {
        val main = home()
        val home = section(main) as HomeFragment
        tapText(main, "Для питомцев")
        assertEquals(listOf(103L), specials(home))
        tapText(main, "Скидки недели")
        assertEquals(listOf(102L, 106L, 109L), specials(home))
        val first = StartRun.find(main.findViewById(R.id.contentFrame), "Скидки недели") as CheckedTextView
        val third = StartRun.find(main.findViewById(R.id.contentFrame), "Для питомцев") as CheckedTextView
        assertTrue(first.isChecked)
        assertFalse(third.isChecked)
    }

    /** A seasonal offer opens its screen (v1/offers/seasonal.json). */
    @Test
    fun seasonalOpensSeasonalScreen() {
        val main = home()
        tapText(main, "Сезон простуд")
        assertTrue(section(main) is SeasonalDetailFragment)
        assertShown(main, "Сезон простуд")
    }

    /**
     * The seasonal block's "Все" lists the seasonal offers (v1/offers/seasonal.json); a tap on a cell
     * opens its collection, whose title and text lie one under the other.
     */
    @Test
    fun seasonalAllCellOpensItsCollection() {
        val main = home()
        tapAll(main, main.getString(R.string.label_seasonal_wrapper))
        assertTrue(section(main) is SeasonalFragment)
        tapText(main, "Зимний уход за кожей")
        assertTrue(section(main) is SeasonalDetailFragment)
        val header = StartRun.row(main.findViewById(R.id.contentFrame), "Зимний уход за кожей")
        val text = header.findViewById<TextView>(R.id.description)
        assertTrue(header.findViewById<View>(R.id.name).bottom <= text.top && text.height > 0)
        // its advert mark (v1/offers/seasonal.json's erid) shows the advertiser and the erid
        assertEridPopup(main, header, "ООО «Дермалайн»", "2VtzqwDerm7")
    }

    /** The bell opens the notifications. */
    @Test
    fun bellOpensNotifications() {
        val main = home()
        assertTrue(main.findViewById<View>(R.id.cart_button).performClick())
        StartRun.settle()
        assertEquals("NotificationsFragment", section(main)?.javaClass?.simpleName)
    }

    /**
     * Notifications from the bell: a tapped notification is marked read on the server
     * (`notifications/update`), and the list, loaded again, shows it read (bg_notification_read).
     */
    @Test
    fun tappedNotificationIsMarkedRead() {
        val main = home()
        assertTrue(main.findViewById<View>(R.id.cart_button).performClick())
        StartRun.settle()
        val title = "Заказ готов к выдаче"
        val before = StartRun.row(main.findViewById(R.id.contentFrame), title).findViewById<View>(R.id.container)
        assertEquals(0xFFE8F5E9.toInt(), (before.background as GradientDrawable).color?.defaultColor)
        StartRun.tapRow(main, title)
        val after = StartRun.row(main.findViewById(R.id.contentFrame), title).findViewById<View>(R.id.container)
        assertEquals(0xFFFFFFFF.toInt(), (after.background as GradientDrawable).color?.defaultColor)
    }

    /**
     * A push, delivered as Firebase Messaging delivers it: the app posts its notification and sends the
     * delivery receipt it asks for, which the server keeps (`notifications/delivered`).
     */
    @Test
    fun pushIsPostedAndReportsDelivery() {
        val push = Bundle().apply {
            putString("notification_id", "901")
            putString("type", "promo")
            putString("title", "Скидки недели")
            putString("send_delivered", "true")
        }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(push))
        StartRun.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(901))
        val receipts = StartRun.server!!.startJobs.delivered.map { it.asJsonObject.get("notification_id").asString }
        assertTrue(receipts.toString(), "901" in receipts)
    }

    /**
     * A story opened is seen: the server lists it as seen from then on (`v2/stories/view`), so the next
     * start shows it last, without its outline (inset by its margin).
     */
    @Test
    fun openedStoryIsSeenAtNextStart() {
        val main = home()
        tapHeld(main, "StoryViewHolder")
        Robolectric.buildActivity(StoriesActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        StartRun.settle()
        shadowOf(main).clearNextStartedActivities()
        val again = StartRun.run(emptyList())
        val list = held(again.window.decorView, "StoryViewHolder")!!.parent as RecyclerView
        val margins = (0 until list.childCount).map {
            ((list.getChildAt(it).tag as StoryViewHolder).viewBinding.outline.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
        assertEquals(2, margins.size)
        assertTrue(margins.toString(), margins[0] == 0 && margins[1] > 0)
        // the second story tapped: the viewer starts from it
        assertTrue(list.getChildAt(1).performClick())
        StartRun.settle()
        assertEquals(1, shadowOf(again).nextStartedActivity.getIntExtra("EXTRA_START_FROM", -1))
    }

    private fun home(): FragmentActivity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        return main as FragmentActivity
    }

    /** Taps the first shown row (at the top of the home list) whose view holder is of class [holder]. */
    private fun tapHeld(main: Activity, holder: String) {
        val row = held(main.window.decorView, holder)
        assertNotNull(holder, row)
        assertTrue(holder, row!!.performClick())
        StartRun.settle()
    }

    /** Taps the advert mark ([mark]) of [card]: its popup shows [advertiser] and [erid]. */
    private fun assertEridPopup(main: Activity, card: View, advertiser: String, erid: String, mark: Int = R.id.erid): PopupWindow {
        assertTrue(card.findViewById<View>(mark).performClick())
        StartRun.settle()
        val popup = shadowOf(main.application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertNotNull(StartRun.find(popup.contentView, advertiser))
        assertNotNull(StartRun.find(popup.contentView, "erid: $erid"))
        return popup
    }

    /** Scrolls the home list to the row that shows [text] and taps it as a finger does (its clickable parent). */
    private fun tapText(main: Activity, text: String) {
        var view: View? = StartRun.scrollTo(main.findViewById(R.id.contentFrame), text)
        assertNotNull(text, view)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue(text, view!!.performClick())
        StartRun.settle()
    }

    /** Taps the "Все" of the home's section headed [title]. */
    private fun tapAll(main: Activity, title: String) {
        val header = StartRun.scrollTo(main.findViewById(R.id.contentFrame), title)
        assertNotNull(title, header)
        assertTrue(title, (header!!.parent as View).findViewById<View>(R.id.action).performClick())
        StartRun.settle()
    }

    /** The ids of the items the home's specials block lists. */
    private fun specials(home: HomeFragment) =
        home.searchResultsAdapter.items.map { ((it as SearchResponseWrapper).item as Item).id }

    /** The list under [view] that shows [adapter]'s rows. */
    private fun list(view: View, adapter: RecyclerView.Adapter<*>): RecyclerView? {
        if (view is RecyclerView && (view.adapter as? ConcatAdapter)?.adapters?.contains(adapter) == true) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) list(view.getChildAt(i), adapter)?.let { return it }
        return null
    }

    private fun onScreenLeft(view: View) = IntArray(2).also(view::getLocationOnScreen)[0]

    private fun held(view: View, holder: String): View? {
        if (!view.isShown) return null
        if (view.isClickable && view.tag?.javaClass?.simpleName == holder) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) held(view.getChildAt(i), holder)?.let { return it }
        return null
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

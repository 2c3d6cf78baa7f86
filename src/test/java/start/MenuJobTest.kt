package start

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.about.ReminderAddSearchFragment
import app.bonus.BonusProgramFragment
import app.bookmarks.ItemsReminderFragment
import app.bookmarks.ReminderFragment
import app.bookmarks.ScheduleReminderDialog
import app.bookmarks.ScheduleReminderFragment
import app.bookmarks.SkipTimeDialog
import app.chat.ChatFragment
import app.chat3.Content
import app.chat3.Message2
import app.chat3.TextContent
import app.comments.FeedbackFragment
import app.faq.FaqFragment
import app.home.ContactDialogFragment
import app.home.MenuFragment
import app.itemdetails.ItemDetailsFragment
import app.map.StoresMapFragment
import app.notifications.NotificationsFragment
import app.reminder.DaysPeriodDialog
import app.reminder.PeriodChooseDialog
import app.reminder.ReminderEditFragment
import app.share.ShareFragment
import app.store.choose.StoresFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.ui.widget.calendar.DayOfWeek
import com.cyroren.pz.valueobject.Item
import io.jaldafen.android.presentation.container.SdkContainerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartRun.Companion.assertShown
import start.StartRun.Companion.section
import stubserver.ReplacementServer
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/** The menu tab's rows, run from the app's start against the replacement server (stubs/server-data). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MenuJobTest {

    /** The FAQ row lists the server's FAQ sections (v1/questions.json), synced into the app's database. */
    @Test
    fun faqListsServerSections() {
        val main = openRow { getString(R.string.title_faq) }
        assertTrue(section(main) is FaqFragment)
        assertShown(main, "Заказ и доставка")
        assertShown(main, "Бонусная программа")
    }

    /**
     * The stores row opens on its list tab, which shows the server's stores (v3/stores.json); a row's map
     * button opens the map tab (the map SDK's stand-in draws no map); the map tab opens the map; back on the
     * menu, the tab bar is gone.
     */
    @Test
    fun storesRowListsServerStoresAndOpensMap() {
        val main = openRow { getString(R.string.label_stores) }
        val stores = section(main) as StoresFragment
        assertShown(main, "Москва, ул. Тверская, д. 12")
        assertShown(main, "Москва, Ленинский пр-т, д. 45")
        val onMap = main.getString(R.string.button_map_co)
        tapRow(main, onMap, StartRun.find(stores.childFragmentManager.findFragmentByTag("stores#0")!!.requireView(), onMap))
        val map = stores.childFragmentManager.findFragmentByTag("stores#1")
        assertTrue(map is StoresMapFragment && map.isVisible)
        val tabs = main.findViewById<View>(R.id.tab_layout)
        tapRow(main, main.getString(R.string.button_list_co), StartRun.find(tabs, main.getString(R.string.button_list_co)))
        assertFalse(map!!.isVisible)
        tapRow(main, onMap, StartRun.find(tabs, onMap))
        assertTrue(map.isVisible)
        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        assertTrue(section(main) is MenuFragment)
        assertFalse(main.findViewById<View>(R.id.tabsContainer).isShown)
    }

    /** The bonus program shows its buttons and the chosen city's help line (v1/cities.json). */
    @Test
    fun bonusProgramShowsButtonsAndHelpLine() {
        val main = openRow { getString(R.string.title_bonus_program) }
        assertTrue(section(main) is BonusProgramFragment)
        assertShown(main, main.getString(R.string.text_bind_card))
        assertShown(main, main.getString(R.string.label_bonus_rules))
        assertShown(main, main.getString(R.string.format_help_phone, "+7 800 000-00-01"))
    }

    /** The share screen shows the server's texts and shares the server's share text (v1/parameters.json). */
    @Test
    fun shareSendsServerText() {
        val main = openRow { getString(R.string.title_share) }
        assertTrue(section(main) is ShareFragment)
        assertShown(main, "Расскажите о приложении друзьям")
        tapRow(main, main.getString(R.string.title_share), StartRun.find(main.findViewById(R.id.contentFrame), main.getString(R.string.title_share)))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Заказываю лекарства в приложении Planeta: https://pharmacy.example/app", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The notifications row lists the server's notifications (v1/notifications.json); one that names the
     * feedback screen opens it, with the server's appeal types (v1/appeal/types.json).
     */
    @Test
    fun notificationsListServerNotificationsAndOpenFeedback() {
        val main = openRow { getString(R.string.title_notifications) }
        assertTrue(section(main) is NotificationsFragment)
        assertShown(main, "Заказ готов к выдаче")
        tapRow(main, "Оцените нашу работу")
        assertTrue(section(main) is FeedbackFragment)
        val spinner = main.findViewById<Spinner>(R.id.spinner)
        assertEquals("Вопрос о заказе", spinner.selectedItem?.toString())
    }

    /** A notifications filter chip lists only its kind (v1/notifications.json's filter_key) and stays checked. */
    @Test
    fun notificationsFilterChipListsItsKind() {
        val main = openRow { getString(R.string.title_notifications) }
        assertShown(main, "Скидки недели")
        tapRow(main, "Заказы")
        assertShown(main, "Заказ готов к выдаче")
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), "Скидки недели"))
        assertTrue(StartRun.find(main.findViewById(R.id.contentFrame), "Заказы")!!.isSelected)
    }

    /**
     * The chips' rules: a kind tapped again lists every kind, two kinds list both, and the "all"
     * chip lists every kind again.
     */
    @Test
    fun notificationsChipsCombineAndGoBackToAll() {
        val main = openRow { getString(R.string.title_notifications) }
        tapRow(main, "Заказы")
        tapRow(main, "Заказы")
        assertShown(main, "Заказ готов к выдаче")
        assertShown(main, "Скидки недели")
        tapRow(main, "Заказы")
        tapRow(main, "Акции")
        assertShown(main, "Заказ готов к выдаче")
        assertShown(main, "Скидки недели")
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), "Оцените нашу работу"))
        tapRow(main, main.getString(R.string.label_all))
        assertShown(main, "Оцените нашу работу")
        assertTrue(StartRun.find(main.findViewById(R.id.contentFrame), main.getString(R.string.label_all))!!.isSelected)
    }

    /**
     * Signed in, the reminders row shows the schedule and items pages; the items page lists the
     * client's reminders (v1/reminders.json), and one added from the item search through the edit
     * screen is stored by the server and listed. The form's "О товаре" opens the item and keeps
     * the name; the save's message closes the form and the search.
     */
    @Test
    fun remindersListAndAddOne() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        tapRow(main, "Заказы", StartRun.find(main.findViewById(R.id.bottom_navigation), "Заказы"))
        tapRow(main, main.getString(R.string.title_auth))
        val auth = StartRun.next()!!
        StartRun.settle()
        StartRun.signIn(auth)
        tapRow(main, "Меню", StartRun.find(main.findViewById(R.id.bottom_navigation), "Меню"))
        tapRow(main, main.getString(R.string.title_reminder))
        assertTrue(section(main) is ReminderFragment)
        tapRow(main, main.getString(R.string.title_reminder_items))
        assertShown(main, "Витамин D3 2000 МЕ капсулы, 60 шт.")
        val items = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ItemsReminderFragment>().last()
        tapRow(main, "fab", items.requireView().findViewById(R.id.fab))
        val search = section(main) as ReminderAddSearchFragment
        main.findViewById<TextView>(R.id.search).text = "витамин"
        StartRun.settle()
        val added = (search.itemAdapter.getItem(0) as Item).name
        tapRow(main, main.getString(R.string.button_add))
        assertTrue(section(main) is ReminderEditFragment)
        tapRow(main, main.getString(R.string.button_about_item))
        assertTrue(section(main) is ItemDetailsFragment)
        main.supportFragmentManager.popBackStack()
        StartRun.settle()
        assertShown(main, added)
        // Every two hours (the form's default interval), one tablet.
        hoursAndDose(main)
        saveAndClose(main, R.string.message_reminder_add_success)
        assertTrue(section(main) is ReminderFragment)
        tapRow(main, "Меню", StartRun.find(main.findViewById(R.id.bottom_navigation), "Меню"))
        tapRow(main, main.getString(R.string.title_reminder))
        tapRow(main, main.getString(R.string.title_reminder_items))
        assertShown(main, "Витамин D3 2000 МЕ капсулы, 60 шт.")
        assertShown(main, added)
    }

    /** Opens the form's time section by its chevron, chooses the hours by their word and types one dose. */
    private fun hoursAndDose(main: Activity) {
        tapRow(main, "timeChevron", main.findViewById<View>(R.id.timeChevron).takeIf { it.isShown })
        check(main, main.getString(R.string.label_number_of_hours))
        main.findViewById<TextView>(R.id.dosage).takeIf { it.isShown }!!.editableText.append("1")
    }

    /** Taps the shown choice that reads [text], as a finger does; it is then checked. */
    private fun check(main: Activity, text: String) {
        val choice = StartRun.find(main.findViewById(R.id.contentFrame), text) as CompoundButton
        choice.performClick()
        StartRun.settle()
        assertTrue(text, choice.isChecked)
    }

    /** Saves the form: the server's answer shows [message], whose OK closes the form. */
    private fun saveAndClose(main: Activity, message: Int) {
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_save))
        StartRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        StartRun.settle()
        assertFalse(section(main) is ReminderEditFragment)
    }

    /**
     * Signed in: a list row's "Изменить" opens the editor with its reminder, whose save closes it;
     * a row's delete, once confirmed, removes exactly that one of the client's two reminders; once
     * the other is deleted too, the screen shows its empty text.
     */
    @Test
    fun reminderRowDeleteRemovesIt() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        // A client of its own: the server keeps each client's reminders apart.
        StartRun.enterCode(StartRun.enterPhone(main, "9990000014"), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        val reminder = section(main) as ReminderFragment
        tapRow(main, main.getString(R.string.title_reminder_items))
        val name = "Витамин D3 2000 МЕ капсулы, 60 шт."
        val other = "Ибупрофен таблетки 200 мг, 50 шт."
        assertShown(main, name)
        val items = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ItemsReminderFragment>().last()
        assertTrue(StartRun.row(items.requireView(), name).findViewById<View>(R.id.buttonEdit).performClick())
        StartRun.settle()
        val form = section(main) as ReminderEditFragment
        assertEquals(1, form.requireArguments().getInt("arg_mode"))
        assertEquals(name, form.requireView().findViewById<TextView>(R.id.itemName).text.toString())
        saveAndClose(main, R.string.message_reminder_edit_success)
        assertTrue(section(main) is ReminderFragment)
        deleteRow(items, name)
        assertNull(StartRun.find(items.requireView(), name))
        assertShown(main, other)
        deleteRow(items, other)
        assertTrue(reminder.viewBinding.emptyView.isShown)
        assertFalse(reminder.viewBinding.viewPager.isShown)
        // The server no longer lists them: the screen opened again shows the empty text.
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        assertShown(main, main.getString(R.string.text_reminders_empty))
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), name))
    }

    /** A reminder's delete that can't reach the server shows the network error, and the row stays. */
    @Test
    fun reminderDeleteOfflineShowsError() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        StartRun.enterCode(StartRun.enterPhone(main, "9990000015"), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        tapRow(main, main.getString(R.string.title_reminder_items))
        val name = "Витамин D3 2000 МЕ капсулы, 60 шт."
        assertShown(main, name)
        val items = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ItemsReminderFragment>().last()
        StartRun.stopServer()
        try {
            deleteRow(items, name)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(main.getString(R.string.error_network), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
            assertShown(main, name)
        } finally {
            StartRun.startServer()
        }
    }

    /**
     * Signed in, "Меню" -> reminders: the schedule page lists today's doses of the client's
     * reminders, a section per time; the calendar's arrows step its week on and back; a dose's
     * dialog takes it (its date view: the dose leaves the schedule) or puts it off (its time view,
     * then SkipTimeDialog's first choice, the shortest delay left); its delete asks first: "Нет" keeps the
     * reminder, OK removes it from the schedule and the items page. The time tab's choice, open as
     * the screen turns, is made anew with it, and its pick shows on the screen.
     */
    @Test
    fun reminderScheduleTakesAndPutsOffDoses() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        StartRun.enterCode(StartRun.enterPhone(main, "9990000016"), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        val manager = (main as FragmentActivity).supportFragmentManager
        val page = manager.fragments.filterIsInstance<ScheduleReminderFragment>().last { it.view?.isShown == true }.requireView()
        val vitamin = "Витамин D3 2000 МЕ капсулы, 60 шт."
        val ibuprofen = "Ибупрофен таблетки 200 мг, 50 шт."
        for (text in listOf("09:00", vitamin, "23:30", ibuprofen)) assertNotNull(text, StartRun.find(page, text))
        // today's title and the chosen weekday read on their ground
        assertTrue(StartRun.contrast(page.findViewById(R.id.titleText)) >= 4.5)
        val chosenDay = listOf(R.id.mondayView, R.id.tuesdayView, R.id.wednesdayView, R.id.thursdayView, R.id.fridayView, R.id.saturdayView, R.id.sundayView)
            .map { page.findViewById<DayOfWeek>(it) }.single { it.checked }
        assertTrue(StartRun.contrast(chosenDay.day) >= 4.5 && StartRun.contrast(chosenDay.number) >= 4.5)
        // the arrows step the strip a week on and back: the next week opens at its Monday, this one at today
        val monday = page.findViewById<DayOfWeek>(R.id.mondayView)
        val thisMonday = monday.date
        assertTrue(page.findViewById<View>(R.id.nextButton).performClick())
        StartRun.settle()
        assertEquals(thisMonday.plusDays(7), monday.date)
        assertTrue(monday.checked)
        assertTrue(page.findViewById<View>(R.id.prevButton).performClick())
        StartRun.settle()
        assertEquals(thisMonday, monday.date)
        assertTrue(chosenDay.checked)
        tapRow(main, vitamin, StartRun.find(page, vitamin))
        assertTrue(doseDialog(manager).findViewById<View>(R.id.dateView).performClick())
        StartRun.settle()
        assertNull(manager.findFragmentByTag("ScheduleReminderDialog"))
        assertNull(StartRun.find(page, vitamin))
        tapRow(main, ibuprofen, StartRun.find(page, ibuprofen))
        assertTrue(doseDialog(manager).findViewById<View>(R.id.timeView).performClick())
        StartRun.settle()
        val skip = manager.findFragmentByTag("SkipTimeChooseDialog") as SkipTimeDialog
        // the first choice is the shortest delay left: five minutes, or more once the dose is that late
        val first = skip.requireView().findViewById<NumberPicker>(R.id.number_picker).displayedValues[0]
        val minutes = if (first == "1 час") 60 else first.substringBefore(" ").toInt()
        assertTrue(skip.requireView().findViewById<View>(R.id.select_button).performClick())
        StartRun.settle()
        assertNull(manager.findFragmentByTag("ScheduleReminderDialog"))
        assertNull(StartRun.find(page, "23:30"))
        assertNotNull(StartRun.find(page, LocalTime.of(23, 30).plusMinutes(minutes.toLong()).toString()))
        assertNotNull(StartRun.find(page, ibuprofen))
        for (answer in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            tapRow(main, ibuprofen, StartRun.find(page, ibuprofen))
            val delete = doseDialog(manager).findViewById<TextView>(R.id.deleteButton)
            assertEquals(main.getString(R.string.button_remove_reminder), delete.text.toString())
            assertTrue(delete.performClick())
            StartRun.settle()
            val ask = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(main.getString(R.string.text_remove_reminder_item), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertTrue(ask.getButton(answer).performClick())
            StartRun.settle()
            assertEquals(answer == AlertDialog.BUTTON_NEGATIVE, StartRun.find(page, ibuprofen) != null)
        }
        tapRow(main, main.getString(R.string.title_reminder_items))
        val items = manager.fragments.filterIsInstance<ItemsReminderFragment>().last().requireView()
        assertNotNull(StartRun.find(items, vitamin))
        assertNull(StartRun.find(items, ibuprofen))
        tapRow(main, main.getString(R.string.label_tab_time))
        val turned = StartRun.recreate(main)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(9, 5)
        assertTrue(picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick())
        StartRun.settle()
        assertNotNull(StartRun.find(turned.window.decorView, turned.getString(R.string.label_timer_wheel) + ": 09:05"))
    }

    /**
     * Signed in, reminders -> the items page's add button: the item search lists the items whose
     * name holds the typed text; the chosen item's form keeps the days of its days dialog (some
     * days: today's) and the hours of its period dialog (3), which the stored reminder's dose in
     * today's schedule shows.
     */
    @Test
    fun reminderSearchAndFormChoices() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        StartRun.enterCode(StartRun.enterPhone(main, "9990000017"), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        tapRow(main, main.getString(R.string.title_reminder_items))
        val manager = (main as FragmentActivity).supportFragmentManager
        tapRow(main, "fab", manager.fragments.filterIsInstance<ItemsReminderFragment>().last().requireView().findViewById(R.id.fab))
        val search = section(main) as ReminderAddSearchFragment
        // the round button shows its close image
        assertNotNull(search.requireView().findViewById<ImageView>(R.id.fab).drawable)
        search.requireView().findViewById<TextView>(R.id.search).text = "кеторол"
        StartRun.settle()
        val name = "Кеторол таблетки 10 мг, 20 шт."
        assertEquals(1, search.itemAdapter.itemCount)
        assertEquals(name, (search.itemAdapter.getItem(0) as Item).name)
        tapRow(main, main.getString(R.string.button_add))
        val form = section(main) as ReminderEditFragment
        tapRow(main, "chevron", form.requireView().findViewById(R.id.chevron))
        tapRow(main, "receptionDaysSelector", form.requireView().findViewById<View>(R.id.receptionDaysSelector).takeIf { it.isShown })
        StartRun.settle()
        val days = form.childFragmentManager.findFragmentByTag("ReceptionDaysDialog") as DaysPeriodDialog
        // the option chosen reads on the sheet
        val chosen = listOf(R.id.everyDayRadio, R.id.someDaysRadio, R.id.periodRadio).map { days.requireView().findViewById<RadioButton>(it) }.single { it.isChecked }
        assertTrue(StartRun.contrast(chosen) >= 4.5)
        days.requireView().findViewById<View>(R.id.someDaysRadio).performClick()
        StartRun.settle()
        assertEquals(main.getString(R.string.text_some_day), form.requireView().findViewById<TextView>(R.id.receptionDaysSelector).text.toString())
        val today = LocalDate.now().dayOfWeek.value - 1
        val dayIds = listOf(R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday)
        val weekday = listOf("пн", "вт", "ср", "чт", "пт", "сб", "вс")[today]
        check(main, weekday)
        assertTrue(form.requireView().findViewById<CompoundButton>(dayIds[today]).isChecked)
        tapRow(main, "timeChevron", form.requireView().findViewById(R.id.timeChevron))
        check(main, main.getString(R.string.label_number_of_hours))
        tapRow(main, "2", form.requireView().findViewById<View>(R.id.timePeriod).takeIf { it.isShown })
        StartRun.settle()
        val period = manager.findFragmentByTag("PeriodChooseDialog") as PeriodChooseDialog
        period.requireView().findViewById<NumberPicker>(R.id.number_picker).value = 2
        assertTrue(period.requireView().findViewById<View>(R.id.select_button).performClick())
        StartRun.settle()
        assertEquals("3", form.requireView().findViewById<TextView>(R.id.timePeriod).text.toString())
        form.requireView().findViewById<TextView>(R.id.dosage).editableText.append("1")
        saveAndClose(main, R.string.message_reminder_add_success)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.title_reminder))
        tapRow(main, main.getString(R.string.title_reminder_schedule))
        val page = manager.fragments.filterIsInstance<ScheduleReminderFragment>().last { it.view?.isShown == true }.requireView()
        tapRow(main, name, StartRun.scrollTo(page, name))
        val dose = doseDialog(manager)
        assertTrue(dose.findViewById<TextView>(R.id.scheduleDaysView).text.endsWith(" | $weekday"))
        val hours = main.resources.getQuantityString(R.plurals.format_schedule_time, 3, 3, "\u0000", "").substringBefore("\u0000")
        assertTrue(dose.findViewById<TextView>(R.id.scheduleTimeView).text.startsWith(hours))
    }

    /** The view of the dose dialog a schedule row opened. */
    private fun doseDialog(manager: FragmentManager): View =
        (manager.findFragmentByTag("ScheduleReminderDialog") as ScheduleReminderDialog).requireView()

    /** Taps the delete of the items page's row that shows [name] and confirms it. */
    private fun deleteRow(items: ItemsReminderFragment, name: String) {
        assertTrue(StartRun.row(items.requireView(), name).findViewById<View>(R.id.remove).performClick())
        StartRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        StartRun.settle()
    }

    /** The cooperation, agreement and vacancies rows open the web screen on their page's address (v1/parameters.json). */
    @Test
    fun webRowsOpenTheirPages() {
        val main = openRow(null)
        val pages = mapOf(
            R.string.label_cooperation to "https://pharmacy.example/partnership",
            R.string.label_agreement to "https://pharmacy.example/agreement",
            R.string.label_job to "https://pharmacy.example/jobs",
        )
        for ((label, url) in pages) {
            tapRow(main, main.getString(label))
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent?.component?.className)
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            StartRun.settle()
            assertEquals(url, shadowOf(webView(web.window.decorView)).lastLoadedUrl)
        }
    }

    /** The newsletter switch stores the client's choice, the flag the sign-in sends. */
    @Test
    fun newsletterSwitchStoresChoice() {
        val main = openRow(null)
        val switch = StartRun.find(main.findViewById(R.id.contentFrame), main.getString(R.string.label_subscribe_advert))!!
        switch.performClick()
        StartRun.settle(500)
        val prefs = (section(main) as MenuFragment).viewModel.clientRepository.preferencesRepository.prefs
        assertTrue(prefs.getBoolean("prefs_need_subscribe_advert", false))
    }

    /** The menu's social links are the server's (v1/socials.json): a tap opens the link. */
    @Test
    fun socialRowOpensServerLink() {
        val main = openRow(null)
        val socials = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, socials.adapter?.itemCount)
        assertTrue(socials.getChildAt(0).performClick())
        StartRun.settle(1000)
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals("https://vk.example/planeta", link?.dataString)
    }

    /** The feedback row needs a client: a guest is sent to the sign-in. */
    @Test
    fun feedbackRowSendsGuestToSignIn() {
        val main = openRow { getString(R.string.label_feedback) }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The reminders are a client's: a guest's tap on their row goes to the sign-in, not to the reminders. */
    @Test
    fun remindersRowSendsGuestToSignIn() {
        val main = openRow { getString(R.string.title_reminder) }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue(section(main) is MenuFragment)
    }

    /**
     * The contacts row's sheet: its rows' labels, and for Moscow, whose city has the chat
     * (v1/cities.json is_available_chat), the chat row, which opens the support chat, its send button
     * disabled until text is typed. The chat shows its conversation: a typed message starts it and
     * comes back from the chat server's replacement; the next one is replied to it; both show as
     * sent, none as failed.
     */
    @Test
    fun contactSheetChatRowOpensChat() {
        val main = openRow { getString(R.string.label_contacts) }
        val sheet = section(main)!!.childFragmentManager.fragments.filterIsInstance<ContactDialogFragment>().single()
        val window = sheet.requireDialog().window!!.decorView
        assertNotNull(StartRun.find(window, main.getString(R.string.label_contacts)))
        tapRow(main, main.getString(R.string.label_contact_chat), StartRun.find(window, main.getString(R.string.label_contact_chat)))
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(SdkContainerActivity::class.java.name, intent?.component?.className)
        val chat = Robolectric.buildActivity(SdkContainerActivity::class.java, intent).setup().get()
        val rows = { (chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().chatState()._uiState.value as? Content)?.items?.filterIsInstance<Message2>() }
        StartRun.settle()
        assertEquals(emptyList<Message2>(), rows())
        val send = chat.findViewById<View>(R.id.send_message_image_button)
        assertFalse(send.isEnabled)
        for (text in listOf("Где мой заказ?", "Заказ ПЗ-7001")) {
            chat.findViewById<TextView>(R.id.input_message_edit_text).text = text
            StartRun.settle()
            assertTrue(send.isEnabled)
            send.performClick()
            StartRun.settle()
            // With no realtime connection, the chat reads its conversation after 15 s of waiting for one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            StartRun.settle()
        }
        assertEquals(listOf("Заказ ПЗ-7001", "Где мой заказ?"), rows()?.map { (it.content as TextContent).text })
        assertEquals(listOf(null, null), rows()?.map { it.deliveryStatus })
    }

    /**
     * Signed in, the feedback form's confirm sends the appeal (POST v1/appeal) and thanks the user; an empty one shows the server's reason.
     * Images picked in the gallery (its result carries a file's URI) become tiles; after the first is removed and a third attached,
     * the appeal carries the two that remain, each once.
     */
    @Test
    fun feedbackSendsAppeal() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        StartRun.enterCode(StartRun.enterPhone(main), ReplacementServer.SIGN_IN_CODE)
        StartRun.openTab(main, "Меню")
        tapRow(main, main.getString(R.string.label_feedback))
        assertTrue(section(main) is FeedbackFragment)
        tapRow(main, "confirm", main.findViewById(R.id.confirm))
        assertEquals("Опишите обращение", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        val images = (1..3).map { n -> File("target/feedback-image-$n.png").apply { outputStream().use {
            Bitmap.createBitmap(100 * n, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(intArrayOf(0xFFC62828.toInt(), 0xFF1565C0.toInt(), 0xFFF9A825.toInt())[n - 1]) }.compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        val tiles = main.findViewById<RecyclerView>(R.id.recyclerView)
        fun attach(image: File) {
            tapRow(main, main.getString(R.string.label_choose_file), main.findViewById(R.id.attach_file))
            val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            choice.performItemClick(null, (0 until choice.adapter.count).first { choice.adapter.getItem(it).toString() == "Выбрать из галереи" }, 0)
            StartRun.settle()
            val gallery = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image.absoluteFile)))
            StartRun.settle()
        }
        attach(images[0])
        attach(images[1])
        assertEquals(2, tiles.adapter!!.itemCount)
        assertTrue(tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButton).performClick())
        StartRun.settle()
        attach(images[2])
        assertEquals(2, tiles.adapter!!.itemCount)
        main.findViewById<TextView>(R.id.comment).text = "Заказ ПЗ-7001 собран не полностью"
        tapRow(main, "confirm", main.findViewById(R.id.confirm))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.label_thanks_for_appeal), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("", main.findViewById<TextView>(R.id.comment).text.toString())
        assertEquals(listOf("feedback_file_2.jpg" to images[1].length().toInt(), "feedback_file_1.jpg" to images[2].length().toInt()), StartRun.server!!.appealFiles)
    }

    /** The catalog list's help button opens the favourite stores help: its text and its labelled button, which closes it. */
    @Test
    fun storesFavHelpShowsTextAndButton() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        StartRun.openTab(main, "Каталог")
        tapRow(main, "Лекарства")
        tapRow(main, "Обезболивающие и жаропонижающие")
        tapRow(main, "help", main.findViewById(R.id.help))
        val intent = shadowOf(main).nextStartedActivityForResult?.intent
        assertEquals(StoresFavHelpActivity::class.java.name, intent?.component?.className)
        val help = Robolectric.buildActivity(StoresFavHelpActivity::class.java, intent).setup().get()
        StartRun.settle()
        StartRun.assertListed(help.window.decorView, help.getString(R.string.text_stores_fav_help))
        StartRun.tapRow(help, help.getString(R.string.button_ok))
        assertTrue(help.isFinishing)
    }

    /** Runs the app to the menu tab and taps the row labelled [row], if any. */
    private fun openRow(row: (Activity.() -> String)?): Activity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        tapRow(main, "Меню", StartRun.find(main.findViewById(R.id.bottom_navigation), "Меню"))
        assertTrue(section(main) is MenuFragment)
        if (row != null) tapRow(main, main.row())
        return main
    }

    /** Taps the row that shows [text], as a finger on the text does: its clickable parent takes the tap. */
    private fun tapRow(main: Activity, text: String, shown: View? = StartRun.find(main.findViewById(R.id.contentFrame), text)) {
        var view = shown
        assertNotNull(text, view)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue(text, view!!.performClick())
        StartRun.settle()
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

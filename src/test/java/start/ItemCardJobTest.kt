package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.items.viewmodel.ItemsFragment
import app.items2.ItemsFragment as FavouriteItemsFragment
import app.itemdetails.ItemDetailsFragment
import app.availability.ItemAvailabilityFragment
import app.cart.actions.ScanFragment
import app.events.ItemAddDescriptionFragment
import app.leavereview.ui.LeaveReviewFragment
import app.ordering.status.ItemReviewsFragment
import app.reminder.ReminderEditFragment
import app.ui.list.ItemAvailabilityMapFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.item_details.video.VideoActivity
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.whinc.widget.ratingbar.RatingBar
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
import start.StartRun.Companion.section
import stubserver.ReplacementServer
import java.util.Date
import ui.richcontent.RichContentFragment

/** The item card and the catalog's item lists, reached from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ItemCardJobTest {

    /**
     * A leaf group of the catalog lists the server's items of that group (stubs/server-data/v4/items.json,
     * their group_ids), and an item of the list opens its card, filled from that item's detail. Bought
     * there, plus goes up to the item's limit (its v2/items/detail.json record) and stops there, with
     * that limit on the list's row and the cart's. A guest's heart on a row leads to the sign-in; signed
     * in, the item is marked: the list's favourites (v4/items/favorites) show it.
     */
    @Test
    fun catalogSubgroupListsItsItemsAndOpensACard() {
        val main = openPainkillers()
        assertTrue(section(main) is ItemsFragment)
        assertShown(main, "Ибупрофен таблетки 200 мг, 50 шт.")
        assertNull("another group's item", StartRun.find(content(main), "Терафлю порошок с лимоном, 10 шт."))
        tapRow(main, "Ибупрофен таблетки 200 мг, 50 шт.")
        assertTrue(section(main) is ItemDetailsFragment)
        // v2/items/detail.json's record of that item
        assertShown(main, "Ибупрофен таблетки 200 мг, 50 шт.")
        // the card's own buttons, beside its list (whose related rows have theirs)
        val control = { id: Int -> barView(main, id) }
        assertFalse("no counter beside Купить", control(R.id.plus).isShown)
        tapView(control(R.id.buy))
        repeat(IBUPROFEN_LIMIT - 1) { tapView(control(R.id.plus)) }
        assertEquals(main.getString(R.string.format_value_in_cart, "$IBUPROFEN_LIMIT"), (control(R.id.inCartText) as TextView).text.toString())
        assertPlusRefused(main, control(R.id.plus))
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        assertRowAtLimit(main, R.id.quantity)
        val suspension = "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл"
        tapView(StartRun.row(content(main), suspension).findViewById(R.id.favorite))
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        tapView((section(main) as ItemsFragment).getBinding().favorite)
        assertTrue(section(main) is FavouriteItemsFragment)
        assertShown(main, suspension)
        StartRun.openTab(main, "Корзина")
        assertRowAtLimit(main, R.id.value)
    }

    /**
     * The list's search field keeps the items it names; its clear icon empties it and the list shows
     * all its items again. The list's sort screen offers the server's sorts; the one chosen orders
     * the list (dearest first).
     * A guest's notify on another group's item out of stock (v4/items.json) leads to the sign-in;
     * signed in, its notice is sent (PUT v1/items/notice); its card shows no cart buttons.
     */
    @Test
    fun catalogSortOrdersTheList() {
        val main = openPainkillers()
        val search = (section(main) as ItemsFragment).getBinding()
        search.search.setText(IBUPROFEN)
        StartRun.settle()
        assertShown(main, IBUPROFEN)
        assertNull(StartRun.find(content(main), CARD_ITEM))
        tapView(search.clear)
        assertEquals("", search.search.text.toString())
        for (name in PAINKILLERS) StartRun.assertListed(main, name)
        tapView(main.findViewById(R.id.sort_button))
        tapRow(main, "Сначала дороже", dialogView(main, "request_key_sort"))
        val names = shownTexts(content(main)).filter { it in PAINKILLERS }
        assertEquals(PAINKILLERS.sortedByDescending { PRICES.getValue(it) }, names)
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        tapRow(main, "Средства от простуды")
        // the notify's words read on its ground
        assertTrue(StartRun.contrast(StartRun.row(content(main), NAZIVIN).findViewById(R.id.notify)) >= 4.5)
        tapView(StartRun.row(content(main), NAZIVIN).findViewById(R.id.notify))
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        val noticed = StartRun.server!!.notices.flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject.get("id").asLong }
        assertTrue(noticed.toString(), 108L in noticed)
        tapRow(main, NAZIVIN, content(main))
        assertTrue(section(main) is ItemDetailsFragment)
        for (id in listOf(R.id.minus, R.id.plus, R.id.buy)) assertFalse(barView(main, id).isShown)
        assertOnCard(main, NAZIVIN, main.getString(R.string.label_not_available))
    }

    /**
     * The catalog list's "Сканировать" opens the barcode scanner, whose camera permission, granted, starts it
     * with its help text. A code the camera's decoder hands in finds the item of that barcode (v4/items.json):
     * an unknown one none, the ibuprofen's its sheet, whose "Купить" puts the item in the cart.
     */
    @Test
    fun catalogScanFindsTheItemByItsBarcode() {
        val main = openPainkillers()
        tapRow(main, main.getString(R.string.button_scan))
        StartRun.answerPermissions(main, grant = true)
        val scan = section(main) as ScanFragment
        assertShown(main, main.getString(R.string.label_help_text))
        val decoded = { code: String -> scan.barcodeResult(BarcodeResult(Result(code, null, arrayOf(), BarcodeFormat.EAN_13), null)); StartRun.settle() }
        decoded("4600000000008")
        assertNull(scan.viewModel.scanState.value.data)
        decoded(IBUPROFEN_BARCODE)
        assertEquals(IBUPROFEN, scan.viewModel.scanState.value.data?.name)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, scan.bottomSheetBehavior.state)
        tapView(scan.binding.itemCard.addToCartButton)
        assertEquals("1", scan.binding.itemCard.quantityValue.text.toString())
        tapView(scan.binding.itemCard.toScannerYet)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, scan.bottomSheetBehavior.state)
        tapView(scan.binding.cartBar.toCartButton)
        StartRun.assertListed(main, IBUPROFEN)
    }

    /**
     * The card lists the item's promotions (v4/items/offers.json) and related items (v5/items/related.json);
     * its record (v2/items/detail.json) has it shown in stock with courier delivery, its properties one under another, the maker's link readable.
     */
    @Test
    fun itemCardShowsPromotionsAndRelatedItems() {
        val main = openCard()
        for (label in listOf(R.string.label_availability, R.string.label_courier_delivery)) assertOnCard(main, CARD_ITEM, main.getString(label))
        assertNotNull(StartRun.scrollTo(content(main), "12 лет"))
        val (maker, age) = listOf("Производитель", "Возраст").map { StartRun.row(content(main), it) }
        assertTrue("${maker.bottom} > ${age.top}", maker.bottom <= age.top)
        assertTrue(StartRun.contrast(maker.findViewById(R.id.tvValue)) >= 4.5)
        for (text in listOf("Сезон простуд", "Термометр электронный")) {
            assertNotNull(text, StartRun.scrollTo(content(main), text))
            assertShown(main, text)
        }
    }

    /** The card's video full screen button opens the video screen with that video (v2/items/detail.json). */
    @Test
    fun itemCardVideoOpensVideoScreen() {
        val main = openCard()
        val button = main.findViewById<ImageView>(R.id.fullscreenButton)
        val finger = (48 * main.resources.displayMetrics.density).toInt()
        assertTrue(button.drawable != null && button.width >= finger && button.height >= finger)
        tapView(button)
        val started = shadowOf(main).nextStartedActivityForResult?.intent
        assertEquals(VideoActivity::class.java.name, started?.component?.className)
        @Suppress("DEPRECATION")
        val preview = started!!.getParcelableExtra<CdnVideoPreview>("extra_preview")
        assertEquals("https://video.example/paracetamol-500.mp4", preview?.url)
    }

    /**
     * The card's availability opens the stores that have the item (v9/orders/check.json, its stock of item 101);
     * a search that no store's address holds shows "Ничего не найдено".
     */
    @Test
    fun itemCardAvailabilityListsStores() {
        val main = openCard()
        tapView(main.findViewById(R.id.availability))
        assertTrue(section(main) is ItemAvailabilityFragment)
        // The screen asks for the location; this host has none to give.
        StartRun.answerPermissions(main)
        StartRun.settle()
        assertShown(main, "Москва, ул. Тверская, д. 12")
        val search = main.findViewById<EditText>(R.id.searchView)
        for (letter in "Казань") search.text.append(letter)
        StartRun.settle()
        assertShown(main, main.getString(R.string.empty_search_2))
    }

    /**
     * The availability screen's map tab (its label pages to it): the map, a stand-in that draws nothing,
     * gets a pin for each store that has the item (v9/orders/check.json), its sheet hidden until one is picked.
     */
    @Test
    fun itemAvailabilityMapTabPinsStores() {
        val main = openCard()
        tapView(main.findViewById(R.id.availability))
        StartRun.answerPermissions(main)
        StartRun.settle()
        tapRow(main, main.getString(R.string.button_map_co))
        val map = section(main)!!.childFragmentManager.fragments.filterIsInstance<ItemAvailabilityMapFragment>().single()
        assertTrue(map.isVisible && map.viewBinding.mapView.isShown)
        val pinned = map.pinMarkers.keys.map { (it.pinnable as OrderCheckResponseStore).name }.sorted()
        assertEquals(STORES.sorted(), pinned)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, map.bottomSheetBehavior.state)
    }

    /**
     * The card's favourite, tapped by a guest, asks for the sign-in; once signed in the item is marked
     * (sent to the server's v3/items/favorites) and the card shows it marked. With a second item marked
     * on its card, a catalog list's heart opens the favourite items list (v4/items/favorites): those
     * two items, the maker chosen in its filter keeps that one's (one maker: the sheet's search key
     * lists the makers holding the typed text, a second one tapped takes the first one's place); one
     * unmarked on its card is gone when the list opens again; with no favourite store its stores box
     * opens the stores help and is off once the help closes. The toolbar shows each screen's title, also after going back.
     */
    @Test
    fun itemCardFavouriteSignsInGuestThenMarksTheItem() {
        val main = openCard()
        tapView(main.findViewById(R.id.favorite))
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth)
        StartRun.settle()
        assertTrue(auth.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        assertTrue(main.findViewById<CompoundButton>(R.id.favorite).isChecked)
        StartRun.openTab(main, "Каталог")
        tapRow(main, "Лекарства")
        tapRow(main, "Обезболивающие и жаропонижающие")
        toggleFavourite(main, IBUPROFEN)
        assertEquals("Обезболивающие и жаропонижающие", main.findViewById<TextView>(R.id.toolbar_title).text.toString())
        tapView((section(main) as ItemsFragment).getBinding().favorite)
        assertTrue(section(main) is FavouriteItemsFragment)
        assertEquals(main.getString(R.string.title_favorite_items), main.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertShown(main, CARD_ITEM)
        assertShown(main, IBUPROFEN)
        assertNull(StartRun.find(content(main), "Кеторол таблетки 10 мг, 20 шт."))
        // no favourite store: the stores box opens the stores help; once it closes, the box is off
        val box = section(main)!!.requireView().findViewById<CompoundButton>(R.id.checkBox)
        assertTrue(box.isShown)
        box.performClick()
        StartRun.settle()
        assertTrue(box.isChecked)
        val helpRequest = shadowOf(main).peekNextStartedActivityForResult()
        val help = StartRun.started(main)
        StartRun.tapRow(help, help.getString(R.string.button_ok))
        shadowOf(main).receiveResult(helpRequest.intent, shadowOf(help).resultCode, shadowOf(help).resultIntent)
        StartRun.settle()
        assertFalse(box.isChecked)
        tapView(main.findViewById(R.id.filter_layout))
        tapText(StartRun.scrollTo(dialogView(main, "FilterDialog"), "Производитель"), "Производитель")
        val makers = dialogView(main, "FacetDialog")
        val makerSearch = makers.findViewById<EditText>(R.id.search_input)
        assertEquals(main.getString(R.string.label_search), makerSearch.hint.toString())
        searchFor(makerSearch, "фарм")
        assertNull(StartRun.find(makers, "Синтез"))
        tapText(StartRun.find(makers, "Фармстандарт"), "Фармстандарт")
        searchFor(makerSearch, "")
        tapText(StartRun.scrollTo(makers, "Синтез"), "Синтез")
        tapView(dialogView(main, "FacetDialog").findViewById(R.id.apply_button))
        // with a maker chosen, the sheet's buttons stay on screen
        val confirm = dialogView(main, "FilterDialog").findViewById<View>(R.id.confirmButton)
        assertTrue(IntArray(2).also(confirm::getLocationOnScreen)[1] + confirm.height <= main.window.decorView.height)
        tapView(confirm)
        assertShown(main, IBUPROFEN)
        assertNull(StartRun.find(content(main), CARD_ITEM))
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        toggleFavourite(main, IBUPROFEN)
        tapView((section(main) as ItemsFragment).getBinding().favorite)
        assertShown(main, CARD_ITEM)
        assertNull(StartRun.find(content(main), IBUPROFEN))
    }

    /**
     * The card's rating row shows the item's rating and its reviews' count (v1/items/feedback.json)
     * and opens the reviews; their "Оставить отзыв" sends a guest to the sign-in first, then the
     * review written there with its stars is sent and listed with them; signed in, the form opens at once.
     */
    @Test
    fun itemCardReviewsListAndWriteAReview() {
        val main = openCard()
        val count = main.resources.getQuantityString(R.plurals.format_reviews, 2, 2)
        assertNotNull(StartRun.scrollTo(content(main), count))
        assertShown(main, "4.5")
        tapRow(main, count)
        assertTrue(section(main) is ItemReviewsFragment)
        StartRun.assertListed(main, "Быстро снимает температуру, всегда держу в аптечке.")
        // written at 00:00 UTC (its creation_date), on the 24-hour clock
        val written = StartRun.row(content(main), "Быстро снимает температуру, всегда держу в аптечке.").findViewById<TextView>(R.id.date_view)
        assertTrue(written.text.toString(), written.text.endsWith(", " + "%tR".format(Date(1764547200_000L))))
        tapView(main.findViewById(R.id.leave_review_button))
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        assertTrue(section(main) is LeaveReviewFragment)
        tapView(main.findViewById<RatingBar>(R.id.rating_bar).getChildAt(3))
        main.findViewById<TextView>(R.id.review_input).text = "Хорошо помогает."
        tapView(main.findViewById(R.id.send_button))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        assertTrue(section(main) is ItemReviewsFragment)
        StartRun.assertListed(main, "Хорошо помогает.")
        tapView(main.findViewById(R.id.leave_review_button))
        assertTrue(section(main) is LeaveReviewFragment)
    }

    /**
     * The card's buttons: "Описание" opens the rich description on the server's page of the item
     * (v2/items/detail.json's richcontent_url); a description suggestion is sent (POST
     * v1/items/feedback/description) and thanked for; a review opens the review form; the reminder
     * opens the item's reminder form.
     */
    @Test
    fun itemCardButtonsSuggestDescriptionReviewAndReminder() {
        val main = openCard()
        val richContent = main.findViewById<TextView>(R.id.rich_content_button)
        assertEquals(main.getString(R.string.title_rich_content), richContent.text.toString())
        tapView(richContent)
        val page = (section(main) as RichContentFragment).requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(StartRun.server!!.baseUrl.removeSuffix("v1/") + "pages/paracetamol-500.html", shadowOf(page).lastLoadedUrl)
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        tapListed(main, main.getString(R.string.text_error_in_description))
        assertTrue(section(main) is ItemAddDescriptionFragment)
        assertEquals(main.getString(R.string.contact_hint_email), main.findViewById<TextView>(R.id.email).hint.toString())
        assertEquals(main.getString(R.string.hint_description_error), main.findViewById<TextView>(R.id.message).hint.toString())
        main.findViewById<TextView>(R.id.email).text = "anna@example.com"
        main.findViewById<TextView>(R.id.message).text = "Таблетки белые, круглые."
        tapView(main.findViewById(R.id.confirm))
        val thanks = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.label_thanks_for_add_description), thanks.findViewById<TextView>(android.R.id.message)!!.text.toString())
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        assertTrue(section(main) is ItemDetailsFragment)
        tapListed(main, main.getString(R.string.label_leave_review))
        // a guest signs in first; signed in, the form opens
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth)
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        assertTrue(section(main) is LeaveReviewFragment)
        val input = main.findViewById<TextView>(R.id.review_input)
        assertEquals(main.getString(R.string.hint_review_text), input.hint.toString())
        assertTrue(input.width > main.resources.displayMetrics.widthPixels / 2)
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        tapListed(main, main.getString(R.string.text_add_to_reminder))
        assertTrue(section(main) is ReminderEditFragment)
        // the period's dialog, open as the screen turns, is made anew with it
        tapView(main.findViewById(R.id.timeChevron))
        (StartRun.find(content(main), main.getString(R.string.label_number_of_hours)) as CompoundButton).performClick()
        StartRun.settle()
        tapView(main.findViewById(R.id.timePeriod))
        assertNotNull(dialogView(StartRun.recreate(main), "PeriodChooseDialog").findViewById<View>(R.id.number_picker))
    }

    /**
     * A guest's "Напомнить о приёме" signs in first; the item's reminder form then opens, and its
     * save (every two hours, one tablet) is stored and closes the form.
     */
    @Test
    fun itemCardReminderSignsInGuestThenSaves() {
        val main = openCard()
        tapListed(main, main.getString(R.string.text_add_to_reminder))
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val auth = StartRun.started(main)
        StartRun.signIn(auth, "9990008131")
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        StartRun.settle()
        assertTrue(section(main) is ReminderEditFragment)
        tapView(main.findViewById(R.id.timeChevron))
        val hours = StartRun.find(content(main), main.getString(R.string.label_number_of_hours)) as CompoundButton
        hours.performClick()
        StartRun.settle()
        assertTrue(hours.isChecked)
        main.findViewById<TextView>(R.id.dosage).editableText.append("1")
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_save))
        StartRun.settle()
        val saved = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.message_reminder_add_success), saved.findViewById<TextView>(android.R.id.message)!!.text.toString())
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
        assertTrue(section(main) is ItemDetailsFragment)
    }

    private fun openPainkillers(): Activity {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        tapText(StartRun.find(main.findViewById(R.id.bottom_navigation), "Каталог")!!, "Каталог")
        tapRow(main, "Лекарства")
        tapRow(main, "Обезболивающие и жаропонижающие")
        return main
    }

    /** The card of the home screen's first item (its items block lies below the fold). */
    private fun openCard(main: Activity = StartRun.run(listOf("Выбрать", "Москва"))): Activity {
        tapText(StartRun.scrollTo(content(main), CARD_ITEM), CARD_ITEM)
        assertTrue(section(main) is ItemDetailsFragment)
        return main
    }

    /** Opens the card of the listed item [name], taps its favourite and goes back to the list. */
    private fun toggleFavourite(main: Activity, name: String) {
        tapRow(main, name, content(main))
        assertTrue(section(main) is ItemDetailsFragment)
        tapView(main.findViewById(R.id.favorite))
        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
    }

    /** The row of [IBUPROFEN] shows the limit in its [count] view, and its plus is refused. */
    private fun assertRowAtLimit(main: Activity, count: Int) {
        val row = StartRun.row(content(main), IBUPROFEN)
        assertEquals("$IBUPROFEN_LIMIT", row.findViewById<TextView>(count).text.toString())
        assertPlusRefused(main, row.findViewById(R.id.plus))
    }

    /** The tapped [plus] of [IBUPROFEN] at its limit is refused with the limit's message. */
    private fun assertPlusRefused(main: Activity, plus: View) {
        tapView(plus)
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(refusal.isShowing)
        assertEquals(main.getString(R.string.error_max_availability_count, IBUPROFEN, IBUPROFEN_LIMIT),
            refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartRun.settle()
    }

    /** The view [id] of the card's buy bar: the card's views outside its list, whose rows have their own. */
    private fun barView(main: Activity, id: Int): View {
        val card = section(main)!!.requireView() as ViewGroup
        return (0 until card.childCount).map(card::getChildAt).filter { it.id != R.id.recyclerView }.mapNotNull { it.findViewById<View>(id) }.single()
    }

    /** Types [text] in [field] and presses the keyboard's search key; nothing fails on the app's threads. */
    private fun searchFor(field: EditText, text: String) = StartRun.assertNothingUncaught {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartRun.settle()
    }

    /** Taps the row of the card's list that shows [text], scrolled to it. */
    private fun tapListed(main: Activity, text: String) = tapText(StartRun.scrollTo(content(main), text), text)

    /** The window of the dialog the list screen showed under [tag]. */
    private fun dialogView(main: Activity, tag: String): View {
        val dialog = (main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        assertNotNull(tag, dialog)
        return dialog!!.requireDialog().window!!.decorView
    }

    private fun tapView(view: View?) {
        assertNotNull(view)
        assertTrue(view!!.isShown && view.performClick())
        StartRun.settle()
    }

    /** Taps the row that shows [text], as a finger on the text does: its clickable parent takes the tap. */
    private fun tapRow(main: Activity, text: String, root: View = main.window.decorView) =
        tapText(StartRun.find(root, text), text)

    private fun tapText(shown: View?, text: String) {
        var view = shown
        assertNotNull(text, view)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue(text, view!!.performClick())
        StartRun.settle()
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun content(main: Activity): View = main.findViewById(R.id.contentFrame)

    /** The card of [name] shows [text] in a view with a size. */
    private fun assertOnCard(main: Activity, name: String, text: String) {
        val view = StartRun.find(StartRun.row(content(main), name), text)
        assertTrue(text, view != null && view.width > 0 && view.height > 0)
    }

    private fun assertShown(main: Activity, text: String) {
        val view = StartRun.find(content(main), text)
        assertNotNull(text, view)
        assertTrue(text, view!!.width > 0 && view.height > 0)
    }

    companion object {
        private const val CARD_ITEM = "Парацетамол таблетки 500 мг, 20 шт."
        private const val IBUPROFEN = "Ибупрофен таблетки 200 мг, 50 шт."
        private const val NAZIVIN = "Називин спрей назальный 0,05%, 10 мл"
        /** Its limit_value in stubs/server-data/v2/items/detail.json. */
        private const val IBUPROFEN_LIMIT = 3
        /** Its barcode in stubs/server-data/v4/items.json, as the camera reads it off the pack. */
        private const val IBUPROFEN_BARCODE = "4607000001066"
        private val PRICES = mapOf(
            "Парацетамол таблетки 500 мг, 20 шт." to 45.0,
            "Кеторол таблетки 10 мг, 20 шт." to 79.0,
            "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл" to 89.0,
            "Ибупрофен таблетки 200 мг, 50 шт." to 119.0,
        )
        private val PAINKILLERS = PRICES.keys
        private val STORES = listOf("Москва, ул. Тверская, д. 12", "Москва, Ленинский пр-т, д. 45", "Москва, ул. Профсоюзная, д. 3")

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}

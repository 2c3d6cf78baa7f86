package start

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import app.ui.search.SearchResultFragment
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Suggestion
import com.cyroren.pz.ui.navigation.NavigationActivity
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
import org.robolectric.annotation.Config
import start.StartRun.Companion.assertShown
import start.StartRun.Companion.section

/** The search from the catalog tab, reached from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class SearchJobTest {

    /**
     * The catalog tab's search field, on getting focus, opens the search screen with the server's
     * popular suggestions under no history title; typing a letter at a time shows the server's
     * categories (each a row's height) and quick results (in stock, with their add button), and its search key opens the
     * results screen with the server's search answer (stubs/server-data/v3/items/search/fast.json,
     * v6/items/search.json), which its sort reorders. Back, the clear button shows the history without a blank row, and
     * "Очистить" empties it; "Искать во всех товарах" searches: an item out of stock shows "Нет в
     * наличии" and no − / +. No match shows no empty board and a "Повторить" that reloads.
     */
    @Test
    fun searchFromCatalogFieldShowsServerResults() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        StartRun.openTab(main, "Каталог")
        assertTrue(main.findViewById<EditText>(R.id.search_input).requestFocus())
        StartRun.settle()
        assertTrue(section(main) is SearchFragment)

        val search = section(main) as SearchFragment
        assertTrue(search.popularSection.isShown() && search.popularSection.itemCount == 3)
        assertFalse(search.headerSection.isShown())
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), main.getString(R.string.label_search_history)))

        val input = main.findViewById<EditText>(R.id.query_input)
        type(input, "Обезбол")
        assertShown(main, "Обезболивающие и жаропонижающие")
        input.text.delete(0, input.text.length)
        type(input, "Витам")
        val frame = main.findViewById<View>(R.id.contentFrame)
        val suggested = listOf("Витамины и БАДы", main.getString(R.string.label_search_all_items)).map { StartRun.row(frame, it) }
        assertTrue(suggested.all { it.height in 1 until frame.height / 4 })
        assertShown(main, "Витамин D")
        input.text.delete(0, input.text.length)
        type(input, "Парацетамол")
        assertFalse(search.popularSection.isShown())
        val fast = StartRun.row(main.findViewById(R.id.contentFrame), "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")
        assertNull(StartRun.find(fast, main.getString(R.string.label_not_available)))
        assertTrue(fast.findViewById<View>(R.id.add).width > 0)

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartRun.settle()
        assertTrue(section(main) is SearchResultFragment)
        assertShown(main, "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")
        assertTrue(main.findViewById<View>(R.id.update_empty_image).width > 0 && main.findViewById<View>(R.id.hand_scroll).height > 0)
        assertTrue(main.findViewById<View>(R.id.sort_button).performClick())
        StartRun.settle()
        val sorts = ((main as FragmentActivity).supportFragmentManager.findFragmentByTag("request_key_sort") as DialogFragment).requireDialog().window!!.decorView
        StartRun.tapRow(main, "Сначала дороже", StartRun.find(sorts, "Сначала дороже"))
        val shown = listOf("Парацетамол суспензия для детей 120 мг/5 мл, 100 мл", "Парацетамол таблетки 500 мг, 20 шт.")
        val list = main.findViewById<RecyclerView>(R.id.results_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.items) == null }
        assertEquals(shown, rows.mapNotNull { row -> shown.firstOrNull { StartRun.find(row, it) != null } })

        main.supportFragmentManager.popBackStack()
        StartRun.settle()
        val next = section(main) as SearchFragment
        assertTrue(main.findViewById<View>(R.id.clear_button).performClick())
        StartRun.settle()
        assertNull(StartRun.find(main.findViewById(R.id.recycler_view), shown[0]))
        assertTrue(next.headerSection.isShown())
        assertEquals(listOf("Парацетамол"), next.suggestionSection.items.map { (it as Suggestion).name })
        StartRun.tapRow(main, main.getString(R.string.button_clear_history))
        assertEquals(0, next.suggestionSection.itemCount)
        type(main.findViewById(R.id.query_input), "Називин")
        assertTrue(main.findViewById<View>(R.id.second_button).performClick())
        StartRun.settle()
        val row = StartRun.row(main.findViewById(R.id.contentFrame), "Називин спрей назальный 0,05%, 10 мл")
        assertNotNull(StartRun.find(row, main.getString(R.string.label_not_available)))
        assertFalse(row.findViewById<View>(R.id.number_picker).isShown)

        main.supportFragmentManager.popBackStack()
        StartRun.settle()
        main.findViewById<EditText>(R.id.query_input).apply { text.clear(); type(this, "Зеленка") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartRun.settleUntil { main.findViewById<View>(R.id.button)?.isShown == true }
        assertNull(StartRun.find(main.findViewById(R.id.contentFrame), "Жаропонижающие"))
        assertTrue(main.findViewById<View>(R.id.button).isShown && main.findViewById<View>(R.id.button).hasOnClickListeners())
    }

    /** Types [text] a letter at a time into the field's one Editable, as a keyboard does. */
    private fun type(input: EditText, text: String) {
        for (letter in text) input.text.append(letter)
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

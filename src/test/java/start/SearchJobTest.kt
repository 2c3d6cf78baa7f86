package start

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.search.SearchFragment
import app.ui.search.SearchResultFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
     * The catalog tab's search field, on getting focus, opens the search screen, which shows the
     * server's quick results while typing, and its search key opens the results screen with the
     * server's search answer (stubs/server-data/v3/items/search/fast.json, v6/items/search.json); an
     * item out of stock there shows "Нет в наличии" and no − / +.
     */
    @Test
    fun searchFromCatalogFieldShowsServerResults() {
        val main = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, main.javaClass)
        StartRun.openTab(main, "Каталог")
        assertTrue(main.findViewById<EditText>(R.id.search_input).requestFocus())
        StartRun.settle()
        assertTrue(section(main) is SearchFragment)

        val input = main.findViewById<EditText>(R.id.query_input)
        input.setText("Парацетамол")
        StartRun.settle()
        assertShown(main, "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartRun.settle()
        assertTrue(section(main) is SearchResultFragment)
        assertShown(main, "Парацетамол суспензия для детей 120 мг/5 мл, 100 мл")

        (main as FragmentActivity).supportFragmentManager.popBackStack()
        StartRun.settle()
        main.findViewById<EditText>(R.id.query_input).apply { setText("Називин") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartRun.settle()
        val row = StartRun.row(main.findViewById(R.id.contentFrame), "Називин спрей назальный 0,05%, 10 мл")
        assertNotNull(StartRun.find(row, main.getString(R.string.label_not_available)))
        assertFalse(row.findViewById<View>(R.id.number_picker).isShown)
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

/*
 * Shows DaysPeriodDialog in a Robolectric FragmentActivity with EVERY_DAY as its argument and
 * collects its events. The current period must show checked without being emitted. Checking
 * another radio button must emit that period once and remove the dialog from the fragment manager.
 */
package app.reminder

import android.app.Application
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemReminder.DaysPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reminder's day-period sheet: it shows the current period, and a new choice is emitted once and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaysPeriodDialogTest {

    @Test
    fun choosingAnotherPeriodEmitsItAndCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set before setup, because the dialog's Material views need a MaterialComponents theme to
        // inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        // The dialog reads its current period from this argument key.
        val dialog = DaysPeriodDialog().apply { arguments = bundleOf("arg_days_period" to DaysPeriod.EVERY_DAY) }
        val chosen = mutableListOf<DaysPeriod>()
        // Started before show and run Unconfined, so each event lands in chosen at once and none
        // is missed.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { dialog.events.collect { chosen += it } }

        dialog.show(activity.supportFragmentManager, "days")
        // Runs the show transaction now, so the dialog's view exists.
        activity.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireView()
        // The current period is shown checked without being emitted.
        assertTrue(view.findViewById<RadioButton>(R.id.everyDayRadio).isChecked)
        assertEquals(emptyList<DaysPeriod>(), chosen)

        view.findViewById<RadioButton>(R.id.periodRadio).isChecked = true
        // Runs the dismiss transaction that the choice starts.
        activity.supportFragmentManager.executePendingTransactions()

        // Exactly one event: the new choice.
        assertEquals(listOf(DaysPeriod.PERIOD), chosen)
        // The dialog is gone from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("days"))
        // Stops the collector, which would otherwise outlive the test.
        job.cancel()
    }
}

/*
 * Shows one Monday-to-Sunday week as seven day views, with a title for the picked date and buttons
 * that step the week. Two fields hold the state: startWeekDate, the Monday that sets each day
 * view's date, and selectedDate, the picked day. Every selection change goes through
 * setCheckedDay, which sets the title, recomputes the checked flags and calls onDateSelected. The
 * layout must be inflated in init before viewBinding is first read, because the lazy binding binds
 * to children that inflation adds.
 */
package com.cyroren.pz.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import calendar.WeekStepListener
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemCalendarViewBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Locale
import org.threeten.bp.LocalDate as e_2
import org.threeten.bp.format.DateTimeFormatter as a_2

class CalendarView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    // Bound eagerly in the layout editor, lazily otherwise
    private val viewBindingDelegate: Lazy<ItemCalendarViewBinding> =
        if (isInEditMode) lazyOf(ItemCalendarViewBinding.bind(this))
        else lazy { ItemCalendarViewBinding.bind(this) }
    val viewBinding: ItemCalendarViewBinding
        get() = viewBindingDelegate.value
    /**
     * Set only through setCheckedDay; reading it before the first call in init would throw.
     */
    lateinit var selectedDate: e_2
        private set
    /**
     * Always a Monday, since setWeekStart rolls its argument back to the first day of the week.
     */
    lateinit var startWeekDate: e_2
        private set

    /**
     * Called on every selection, including those made in init, which can only reach this empty
     * default.
     */
    var onDateSelected: (e_2) -> Unit = {}

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_calendar_view, this)
        // Each day view passes its own current date, so a tap selects the day the view shows after
        // the latest setWeekStart.
        viewBinding.mondayView.setOnClickListener { setCheckedDay(viewBinding.mondayView.date) }
        viewBinding.tuesdayView.setOnClickListener { setCheckedDay(viewBinding.tuesdayView.date) }
        viewBinding.wednesdayView.setOnClickListener { setCheckedDay(viewBinding.wednesdayView.date) }
        viewBinding.thursdayView.setOnClickListener { setCheckedDay(viewBinding.thursdayView.date) }
        viewBinding.fridayView.setOnClickListener { setCheckedDay(viewBinding.fridayView.date) }
        viewBinding.saturdayView.setOnClickListener { setCheckedDay(viewBinding.saturdayView.date) }
        viewBinding.sundayView.setOnClickListener { setCheckedDay(viewBinding.sundayView.date) }
        // The week moves by seven days; a week other than the current one opens at its first day.
        viewBinding.prevButton.setOnClickListener(WeekStepListener(this, 0))
        viewBinding.nextButton.setOnClickListener(WeekStepListener(this, 1))
        // Lays out the current week and selects today; the next line selects today again.
        setWeekStart(CalendarDay.today().date, false)
        setCheckedDay(CalendarDay.today().date)
    }

    /**
     * Rolls date back to its Monday and tests whether today falls in the seven days from there.
     * Example: Monday at epoch day 100 and today at epoch day 103 give diff 3, so true; a diff of
     * 7 or a negative one means another week.
     */
    fun isInCurrentWeek(date: e_2): Boolean {
        val now = CalendarDay.today().date
        val monday = date.minusDays((date.dayOfWeek.value - 1).toLong())
        val diff = now.toEpochDay() - monday.toEpochDay()
        return diff >= 0 && diff < 7
    }

    /**
     * Yesterday, today and tomorrow get a word prefix and a short day name, and only today uses
     * the contrast colour. Any other date shows the full day name with its first letter
     * titlecased.
     */
    private fun setTitle(date: e_2) {
        val today = CalendarDay.today().date
        if (today.minusDays(1L) == date) {
            val pattern = "EEE d.MM.yyyy"
            val df = a_2.ofPattern(pattern)
            viewBinding.titleText.text = String.format("Вчера, %s", df.format(date))
            viewBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color))
        } else if (today == date) {
            val pattern = "EEE d.MM.yyyy"
            val df = a_2.ofPattern(pattern)
            viewBinding.titleText.text = String.format("Сегодня, %s", df.format(date))
            viewBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.contrast_text_color))
        } else if (today.plusDays(1L) == date) {
            val pattern = "EEE d.MM.yyyy"
            val df = a_2.ofPattern(pattern)
            viewBinding.titleText.text = String.format("Завтра, %s", df.format(date))
            viewBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color))
        } else {
            val pattern = "EEEE, dd.MM.yyyy"
            val df = a_2.ofPattern(pattern)
            viewBinding.titleText.text = df.format(date)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            viewBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color))
        }
    }

    /**
     * Compares by date value. The seven dates are consecutive, so at most one view is checked, and
     * none when selectedDate lies outside the shown week.
     */
    fun updateSelectionState() {
        viewBinding.mondayView.checked = selectedDate == viewBinding.mondayView.date
        viewBinding.tuesdayView.checked = selectedDate == viewBinding.tuesdayView.date
        viewBinding.wednesdayView.checked = selectedDate == viewBinding.wednesdayView.date
        viewBinding.thursdayView.checked = selectedDate == viewBinding.thursdayView.date
        viewBinding.fridayView.checked = selectedDate == viewBinding.fridayView.date
        viewBinding.saturdayView.checked = selectedDate == viewBinding.saturdayView.date
        viewBinding.sundayView.checked = selectedDate == viewBinding.sundayView.date
    }

    fun setWeekStart(newDate: e_2, stateSelected: Boolean = false) {
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Wednesday steps back two
        // days and a Monday stays put.
        startWeekDate = newDate.minusDays((newDate.dayOfWeek.value - 1).toLong())
        // With stateSelected the week's Monday is picked; otherwise today is picked even when it
        // lies outside the new week.
        if (stateSelected) {
            setCheckedDay(startWeekDate)
        } else {
            setCheckedDay(CalendarDay.today().date)
        }

        // The dates change after setCheckedDay has run, so its checked flags are stale until
        // updateSelectionState below recomputes them against the new dates.
        viewBinding.mondayView.date = startWeekDate
        viewBinding.tuesdayView.date = startWeekDate.plusDays(1L)
        viewBinding.wednesdayView.date = startWeekDate.plusDays(2L)
        viewBinding.thursdayView.date = startWeekDate.plusDays(3L)
        viewBinding.fridayView.date = startWeekDate.plusDays(4L)
        viewBinding.saturdayView.date = startWeekDate.plusDays(5L)
        viewBinding.sundayView.date = startWeekDate.plusDays(6L)

        updateSelectionState()
    }

    /**
     * After drawing, both arrow buttons get a top margin that centres them on the Monday view's
     * number. Example: a number 48 high and a button 32 high give a margin of 8.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val prevOffset = viewBinding.mondayView.number.height / 2 - viewBinding.prevButton.height / 2

        var params = viewBinding.prevButton.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, prevOffset, 0, 0)
        viewBinding.prevButton.layoutParams = params

        params = viewBinding.nextButton.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, prevOffset, 0, 0)
        viewBinding.nextButton.layoutParams = params
    }

    /**
     * selectedDate is stored first because the title, the checked flags and the callback all read
     * it.
     */
    fun setCheckedDay(newDate: e_2) {
        selectedDate = newDate
        setTitle(selectedDate)
        updateSelectionState()
        onDateSelected(selectedDate)
    }
}

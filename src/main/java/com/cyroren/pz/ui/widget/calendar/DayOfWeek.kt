/*
 * Draws one day cell: a two-digit day number above a short day name. Setting date rewrites both
 * texts, and setting checked swaps the number's background and the name's colour.
 */
package com.cyroren.pz.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyroren.pz.R
import org.threeten.bp.LocalDate as e_2
import org.threeten.bp.format.DateTimeFormatter as a_2

class DayOfWeek(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Assigned in init from the inflated layout. The checked and date setters read both fields, so
     * neither setter may run before init.
     */
    lateinit var number: TextView
    lateinit var day: TextView
    var checked: Boolean = false
        set(value) {
            field = value
            if (field) {
                number.background = ContextCompat.getDrawable(context, R.drawable.bg_day_active)
                day.setTextColor(ContextCompat.getColor(context, R.color.contrast_text_color))
            } else {
                number.background = ContextCompat.getDrawable(context, R.drawable.bg_day_inactive)
                day.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color))
            }
        }
    /**
     * The initial value goes straight to the backing field without the setter, so no text appears
     * until the first assignment.
     */
    var date: e_2 = e_2.of(1970, 1, 1)
        set(value) {
            field = value
            number.text = a_2.ofPattern("dd").format(value)
            day.text = a_2.ofPattern("EEE").format(value)
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_calendar_day, this)
        number = findViewById(R.id.number)
        day = findViewById(R.id.dayOfWeek)
        // The self-assignment runs the setter, so the cell starts with the inactive background and
        // grey text instead of unstyled.
        checked = checked
    }
}

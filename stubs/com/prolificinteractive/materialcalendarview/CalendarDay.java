/*
 * Stand-in for com.prolificinteractive.materialcalendarview.CalendarDay of material-calendarview
 * 2.x (prolificinteractive), served only by JitPack: a day held as a threetenbp LocalDate.
 */
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {

    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    public LocalDate getDate() {
        return date;
    }
}

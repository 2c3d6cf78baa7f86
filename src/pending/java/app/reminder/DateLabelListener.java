/*
 * Formats a picked year, month and day with the fragment's dateFormat and writes it, after a fixed
 * prefix, into one of two text views of the form. The action picks the view: 0 for noteInput and
 * any other value for maxInput.
 */
package app.reminder;

import android.widget.TextView;

import java.util.Calendar;

import app.binding2.FormScrollBinding;

// Shows a picked date as the start (action 0) or end label of the period.
public final class DateLabelListener {
    public final int action;
    public final FormScrollBinding binding;
    public final ReminderEditFragment fragment;

    public DateLabelListener(FormScrollBinding formScrollBinding, ReminderEditFragment reminderEditFragment, int i) {
        this.action = i;
        this.binding = formScrollBinding;
        this.fragment = reminderEditFragment;
    }

    public final void updateDateLabel(int year, int month, int day) {
        Object[] objArr;
        switch (this.action) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is
                // zero-based, so 0 is January, and the time of day stays at the current clock
                // time.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                TextView noteInput = this.binding.noteInput;
                String labelNote = "c: %s";
                // The date is passed as a Long of epoch milliseconds for dateFormat to format.
                objArr = new Object[]{this.fragment.dateFormat.format(Long.valueOf(calendar.getTimeInMillis()))};
                noteInput.setText(String.format(labelNote, objArr));
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(1, year);
                calendar2.set(2, month);
                calendar2.set(5, day);
                TextView maxInput2 = this.binding.maxInput;
                String labelNote2 = "по: %s";
                objArr = new Object[]{this.fragment.dateFormat.format(Long.valueOf(calendar2.getTimeInMillis()))};
                maxInput2.setText(String.format(labelNote2, objArr));
                return;
        }
    }
}

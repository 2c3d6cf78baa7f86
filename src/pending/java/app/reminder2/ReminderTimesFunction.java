/*
 * Formats a ReminderTimes with the stored SimpleDateFormat. When kind is 0 it calls
 * ItemReminder.formatTimesDescription; for any other kind it calls formatTimesWithDosage.
 */
package app.reminder2;

import com.cyroren.pz.valueobject.ItemReminder;
import com.cyroren.pz.valueobject.ReminderTimes;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;

public final class ReminderTimesFunction implements Function1<Object, Object> {
    public final int kind;
    public final SimpleDateFormat format;

    public ReminderTimesFunction(SimpleDateFormat simpleDateFormat, int kind) {
        this.kind = kind;
        this.format = simpleDateFormat;
    }

    @Override
    public final Object invoke(Object times) {
        switch (kind) {
            case 0:
                // The argument is cast to ReminderTimes, so a non-null value of any other type
                // throws ClassCastException.
                return ItemReminder.formatTimesDescription(this.format, (ReminderTimes) times);
            default:
                return ItemReminder.formatTimesWithDosage(this.format, (ReminderTimes) times);
        }
    }
}

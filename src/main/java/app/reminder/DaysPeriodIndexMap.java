/*
 * Builds a lookup table, indexed by DaysPeriod ordinal, that gives EVERY_DAY 1, SOME_DAYS 2 and
 * PERIOD 3, so a switch can branch on fixed case numbers.
 */
package app.reminder;

import com.cyroren.pz.valueobject.ItemReminder;

// Maps DaysPeriod ordinals to switch case numbers.
public abstract class DaysPeriodIndexMap {

    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$ItemReminder$DaysPeriod;

    static {
        // Sized from values() so every constant has a slot; any constant not listed below keeps 0.
        int[] iArr = new int[ItemReminder.DaysPeriod.values().length];
        try {
            iArr[ItemReminder.DaysPeriod.EVERY_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ItemReminder.DaysPeriod.SOME_DAYS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ItemReminder.DaysPeriod.PERIOD.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$ItemReminder$DaysPeriod = iArr;
    }
}

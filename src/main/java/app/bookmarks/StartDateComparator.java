package app.bookmarks;

import kotlin.comparisons.ComparisonsKt;
import com.cyroren.pz.valueobject.ItemReminder;

import java.util.Comparator;

public final class StartDateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The second reminder's start date is passed first, which reverses the order
        // compareValues alone would give.
        return ComparisonsKt.compareValues(((ItemReminder) obj2).getStartDate(), ((ItemReminder) obj).getStartDate());
    }
}

/*
 * Builds two lookup tables, each filled once when the class is first loaded, that turn an enum
 * constant's ordinal into a small case number for switch statements over OrderCheckSort and
 * Resource.Status.
 */
package app.checkout2;

import com.cyroren.pz.valueobject.OrderCheckSort;
import com.cyroren.pz.valueobject.Resource;

public abstract class OrderSortAndStatusSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$OrderCheckSort;
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // Sized from the enum's constant count at run time; any ordinal not set below stays 0,
        // which matches no case.
        int[] sortMapping = new int[OrderCheckSort.values().length];
        // Each assignment is guarded so that a constant missing at run time (NoSuchFieldError)
        // only leaves its slot at 0 instead of failing the class load.
        try {
            sortMapping[OrderCheckSort.PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMapping[OrderCheckSort.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$OrderCheckSort = sortMapping;
        // Example: if LOADING has ordinal 0, statusMapping[0] becomes 1, and SUCCESS and ERROR map
        // to 2 and 3 at their own ordinals.
        int[] statusMapping = new int[Resource.Status.values().length];
        try {
            statusMapping[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = statusMapping;
    }
}

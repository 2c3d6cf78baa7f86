/*
 * Builds one table, filled when the class loads, mapping an OrderCheckSort ordinal to a case
 * number: PRICE gives 1, DISTANCE gives 2, and any other constant 0.
 */
package app.checkout2;

import com.cyroren.pz.valueobject.OrderCheckSort;

public abstract class OrderSortSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$OrderCheckSort;

    static {
        int[] sortMapping = new int[OrderCheckSort.values().length];
        // A constant missing at run time is skipped and its slot left at 0.
        try {
            sortMapping[OrderCheckSort.PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sortMapping[OrderCheckSort.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$OrderCheckSort = sortMapping;
    }
}

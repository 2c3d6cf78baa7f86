/*
 * Filled once at class initialization: LOADING, SUCCESS and ERROR map to 1, 2 and 3, and any other
 * status keeps 0.
 */
package app.order.cart;

import com.cyroren.pz.valueobject.Resource;

// Lookup table from Resource.Status ordinals to switch case numbers.
public abstract class ResourceStatusSwitchMap {
    public static final int[] RESOURCE_STATUS;

    static {
        int[] statuses = new int[Resource.Status.values().length];
        // Each entry is guarded on its own, so a status missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            statuses[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        RESOURCE_STATUS = statuses;
    }
}

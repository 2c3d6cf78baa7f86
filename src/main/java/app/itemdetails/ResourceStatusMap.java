/*
 * Builds a table once, at class load, from each Resource.Status ordinal to a case number. LOADING
 * maps to 1, SUCCESS to 2 and ERROR to 3, and any other status stays 0.
 */
package app.itemdetails;

import com.cyroren.pz.valueobject.Resource;

public abstract class ResourceStatusMap {
    /** Maps {@link Resource.Status} ordinals to switch case numbers. */
    public static final int[] STATUS_SWITCH_MAP;

    static {
        int[] status = new int[Resource.Status.values().length];
        // Each entry has its own guard, so an enum constant missing at run time leaves its slot 0
        // instead of failing class initialisation.
        try {
            status[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            status[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            status[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        STATUS_SWITCH_MAP = status;
    }
}

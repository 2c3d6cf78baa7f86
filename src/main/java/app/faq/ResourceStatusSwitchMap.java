/*
 * Lookup table indexed by Resource.Status ordinal that gives LOADING 1, SUCCESS 2 and ERROR 3.
 */
package app.faq;

import com.cyroren.pz.valueobject.Resource;

public abstract class ResourceStatusSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    // Maps each Resource.Status constant to its switch case index.
    static {
        // The array is sized to every constant, so any constant not assigned below keeps 0. Each
        // assignment has its own catch, so a constant missing at run time leaves only its own slot
        // at 0.
        int[] iArr = new int[Resource.Status.values().length];
        try {
            iArr[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = iArr;
    }
}

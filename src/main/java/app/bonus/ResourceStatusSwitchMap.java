/*
 * Maps each Resource.Status constant to a fixed case number (LOADING 1, SUCCESS 2, ERROR 3),
 * indexed by ordinal, so a switch on status can look up its branch.
 */
package app.bonus;

import com.cyroren.pz.valueobject.Resource;

public abstract class ResourceStatusSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // Sized by the enum's own constant count; any slot not set below keeps 0.
        int[] is = new int[Resource.Status.values().length];
        // Each constant gets its own guard, so a missing one leaves only its slot at 0.
        try {
            is[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = is;
    }
}

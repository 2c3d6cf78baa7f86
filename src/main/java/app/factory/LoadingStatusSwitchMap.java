/*
 * Table from each Resource.Status ordinal to a case number, with 1 for LOADING, 2 for SUCCESS and
 * 3 for ERROR, built once when the class loads.
 */
package app.factory;

import com.cyroren.pz.valueobject.Resource;

public abstract class LoadingStatusSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // Unfilled slots stay 0, which matches none of the numbered cases.
        int[] is = new int[Resource.Status.values().length];
        // A NoSuchFieldError for one constant is swallowed so the remaining entries are still
        // filled.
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

/*
 * Builds a table from Resource.Status ordinals to case numbers 1 to 3, so that a switch over a
 * status can branch on a plain int.
 */
package app.filter;

import com.cyroren.pz.valueobject.Resource;

public abstract class ResourceStatusSwitchMap {
    // Maps each Resource.Status ordinal to its switch case number.
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] iArr = new int[Resource.Status.values().length];
        // Each try stands alone, so a constant missing at run time leaves its slot 0 and does not
        // stop the others.
        try {
            iArr[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = iArr;
    }
}

/*
 * Builds, once at class load, a table from Resource.Status ordinal to 1, 2 or 3 for LOADING,
 * SUCCESS and ERROR, so a switch over it does not depend on declaration order; other ordinals read
 * 0.
 */
package app.sync;

import com.cyroren.pz.valueobject.Resource;

/** Switch lookup table for [Resource.Status] ordinals. */
public abstract class ResourceStatusMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] is = new int[Resource.Status.values().length];
        // Separate try blocks let one missing constant leave only its own slot at 0.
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

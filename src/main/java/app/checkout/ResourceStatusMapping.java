/*
 * Builds a table once, at class load, that maps each Resource.Status ordinal to a case number:
 * LOADING is 1, SUCCESS is 2 and ERROR is 3.
 */
package app.checkout;

import com.cyroren.pz.valueobject.Resource;

/**
 * Switch map from {@link Resource.Status} ordinals to case numbers.
 */
public abstract class ResourceStatusMapping {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // The table is sized from the loaded enum, so any other status stays 0. Each guarded store
        // skips a constant that the loaded enum lacks.
        int[] is = new int[Resource.Status.values().length];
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

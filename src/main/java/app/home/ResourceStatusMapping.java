/*
 * Lookup table for a switch over Resource.Status. The index is a constant's ordinal and the value
 * is the case number: LOADING 1, SUCCESS 2, ERROR 3. Any other constant stays 0 and reaches
 * default. The NoSuchFieldError catches keep the class loadable if a constant is removed.
 */
package app.home;

import com.cyroren.pz.valueobject.Resource;

/**
 * Maps Resource.Status ordinals to switch case numbers.
 */
public abstract class ResourceStatusMapping {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] is = new int[Resource.Status.values().length];
        try {
            is[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = is;
    }
}

/*
 * Maps each Resource.Status ordinal to a fixed number, LOADING 1, SUCCESS 2, ERROR 3, for switches
 * that branch on a resource's status.
 */
package app.banner;

import com.cyroren.pz.valueobject.Resource;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its entry stays
        // 0.
        try {
            map[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = map;
    }
}

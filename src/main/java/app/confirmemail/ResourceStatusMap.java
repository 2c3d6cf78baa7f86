/*
 * Builds a lookup array, indexed by Resource.Status ordinal, that gives 1 for LOADING, 2 for
 * SUCCESS and 3 for ERROR, so a switch over a status can branch on small fixed case numbers.
 */
package app.confirmemail;

import com.cyroren.pz.valueobject.Resource;

public abstract class ResourceStatusMap {

    // Maps Resource.Status ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its slot at 0 and the others still fill in.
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

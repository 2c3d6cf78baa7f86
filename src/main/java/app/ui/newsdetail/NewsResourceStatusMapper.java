/*
 * Array indexed by Resource.Status ordinal and filled at class load: LOADING gives 1, SUCCESS 2,
 * ERROR 3, and any other ordinal keeps 0.
 */
package app.ui.newsdetail;

import com.cyroren.pz.valueobject.Resource;

/* Switch table for Resource.Status ordinals. */
public abstract class NewsResourceStatusMapper {
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        // Each constant has its own try, so one that is missing at run time leaves its slot at 0
        // rather than fail class loading.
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

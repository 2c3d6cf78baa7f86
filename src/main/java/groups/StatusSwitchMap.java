/*
 * Maps Resource.Status ordinals to case numbers: LOADING is 1, SUCCESS is 2 and ERROR is 3, and
 * any other ordinal reads 0.
 */
package groups;

import com.cyroren.pz.valueobject.Resource;

public abstract class StatusSwitchMap {
    // Maps each Resource.Status ordinal to its switch case number.
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // The array is sized by values().length, so every ordinal indexes in range. A
        // NoSuchFieldError for one constant is swallowed and leaves its slot 0.
        int[] iArr = new int[Resource.Status.values().length];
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

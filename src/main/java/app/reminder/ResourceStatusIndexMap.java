/*
 * Builds a table indexed by Resource.Status ordinal that maps LOADING to 1, SUCCESS to 2 and ERROR
 * to 3, leaving 0 for any status not listed, so a switch can use fixed case numbers.
 */
package app.reminder;

import com.cyroren.pz.valueobject.Resource;

// Maps Resource.Status ordinals to switch case numbers.
public abstract class ResourceStatusIndexMap {

    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        int[] iArr = new int[Resource.Status.values().length];
        try {
            iArr[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = iArr;
    }
}

/*
 * Two static int tables, filled once when the class loads, turn AppStore and Resource.Status
 * ordinals into small case numbers for switch statements such as the store switch in
 * AppUpdateAction. Slots left unset stay 0, which matches no case there.
 */
package app.main;

import app.ui.AppStore;
import com.cyroren.pz.valueobject.Resource;

/** Switch lookup tables for installer stores and [Resource.Status] ordinals. */
public abstract class PlatformResourceMap {
    public static final int[] $SwitchMap$app$ui$PaymentProvider;
    /**
     * Maps the LOADING, SUCCESS and ERROR ordinals to 1, 2 and 3, whatever order the enum declares
     * them in.
     */
    public static final int[] $SwitchMap$com$cyroren$pz$valueobject$Resource$Status;

    static {
        // Indexed by AppStore ordinal: ordinal 1 maps to case 1, ordinal 2 to case 2, and
        // ordinal 0 to case 3.
        int[] is = new int[AppStore.values().length];
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PaymentProvider = is;
        int[] is1 = new int[Resource.Status.values().length];
        // Each assignment sits in its own try, so a constant missing from the loaded enum leaves
        // only its slot at 0 while the others are still filled.
        try {
            is1[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[Resource.Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyroren$pz$valueobject$Resource$Status = is1;
    }
}

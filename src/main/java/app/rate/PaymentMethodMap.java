/*
 * Builds a lookup array over AppStore values for switch statements, holding case numbers 3, 1 and
 * 2 at indices 0, 1 and 2.
 */
package app.rate;

import app.ui.AppStore;

public abstract class PaymentMethodMap {

    // Maps AppStore ordinals to switch case numbers.
    public static final int[] $SwitchMap$b6$a_2;

    static {
        int[] map = new int[AppStore.values().length];
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            // Entries go at fixed indices rather than at ordinals, so the case number depends only
            // on position: index 1 gets 1, index 2 gets 2, index 0 gets 3.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AppStore store = AppStore.GOOGLE_PLAY;
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$b6$a_2 = map;
    }
}

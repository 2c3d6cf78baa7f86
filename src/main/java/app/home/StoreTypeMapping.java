package app.home;

import app.ui.AppStore;

/**
 * Maps AppStore ordinals to switch case numbers; the ordinals are written as constants.
 */
public abstract class StoreTypeMapping {
    public static final int[] $SwitchMap$app$ui$StoreType;

    static {
        int[] is = new int[AppStore.values().length];
        try {
            AppStore storeType = AppStore.GOOGLE_PLAY;
            // Indices 1, 2 and 0 are fixed literals, not ordinal() calls, so they must match
            // AppStore's declaration order.
            is[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            AppStore storeType = AppStore.GOOGLE_PLAY;
            is[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            AppStore storeType = AppStore.GOOGLE_PLAY;
            is[0] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$StoreType = is;
    }
}

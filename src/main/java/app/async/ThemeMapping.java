/*
 * Holds a ThemeMode ordinal-to-label table where only LIGHT maps to 1 and every other mode stays
 * 0. The NoSuchFieldError catch keeps class loading working if LIGHT is absent.
 */
package app.async;

import app.lifecycle.ThemeMode;

public abstract /* synthetic */ class ThemeMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

/*
 * Array sized to ScreenState's value count, with only slot 1 set to 1; every other slot stays 0.
 */
package app.payment;

// Switch table over ScreenState ordinals
public abstract class ScreenStateSwitchMap {
    public static final int[] $SwitchMap$payment$ScreenState;

    static {
        int[] map = new int[ScreenState.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$payment$ScreenState = map;
    }
}

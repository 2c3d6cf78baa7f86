/*
 * Static table that maps MessageDirection ordinals to switch case numbers: slot 0 holds 1, slot 1
 * holds 2, and any further slots stay 0.
 */
package app.chat3;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$chat3$MessageDirection;

    static {
        int[] is = new int[MessageDirection.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            MessageDirection direction = MessageDirection.INCOMING;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageDirection direction = MessageDirection.INCOMING;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat3$MessageDirection = is;
    }
}

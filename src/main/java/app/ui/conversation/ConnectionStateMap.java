/*
 * Builds an int table once, at class load, sized to the number of ConnectionState constants. It
 * maps slots 0, 1 and 2 to the values 1, 2 and 3 for plane mode, connection error and low
 * internet.
 */
package app.ui.conversation;

import model.ConnectionState;

public abstract class ConnectionStateMap {

    // Switch lookup table indexed by ConnectionState ordinal.
    public static final int[] $SwitchMap$model$ConnectionState;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        // Each constant access sits in its own try, so a NoSuchFieldError for one constant leaves
        // its slot at 0 while the others are still set.
        try {
            ConnectionState state = ConnectionState.PLANE_MODE;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConnectionState state = ConnectionState.CONNECTION_ERROR;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConnectionState state = ConnectionState.LOW_INTERNET;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$model$ConnectionState = mapping;
    }
}

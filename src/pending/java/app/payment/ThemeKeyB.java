/*
 * Four distinct NumberUtils constants. The class declares no fields, so they are told apart only
 * by identity.
 */
package app.payment;

import app.util.core.NumberUtils;

public final class ThemeKeyB extends NumberUtils {

    public static final ThemeKeyB first = new ThemeKeyB();

    public static final ThemeKeyB second = new ThemeKeyB();

    public static final ThemeKeyB third = new ThemeKeyB();

    public static final ThemeKeyB fourth = new ThemeKeyB();
}

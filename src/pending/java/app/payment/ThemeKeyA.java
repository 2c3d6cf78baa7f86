/*
 * Four distinct NetworkLogUtils constants. The class declares no fields, so they are told apart
 * only by identity.
 */
package app.payment;

import app.util.core.NetworkLogUtils;

public final class ThemeKeyA extends NetworkLogUtils {

    public static final ThemeKeyA first = new ThemeKeyA();

    public static final ThemeKeyA second = new ThemeKeyA();

    public static final ThemeKeyA third = new ThemeKeyA();

    public static final ThemeKeyA fourth = new ThemeKeyA();
}

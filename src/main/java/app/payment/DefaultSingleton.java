/*
 * One shared BaseState instance, created once when the class initializes.
 */
package app.payment;

public final class DefaultSingleton extends BaseState {
    public static final DefaultSingleton INSTANCE;
    static {
        INSTANCE = new DefaultSingleton();
    }
}

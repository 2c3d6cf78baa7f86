/*
 * One shared EventSource instance with no members of its own, created at class initialization.
 */
package app.payment;

public final class NoOpCallback2 implements EventSource {
    public static final NoOpCallback2 INSTANCE;

    static {
        INSTANCE = new NoOpCallback2();
    }
}

/*
 * Field-less ResultBase case, reused through the shared static INSTANCE.
 */
package app.payment;

public final class NoneState extends ResultBase {
    public static final NoneState INSTANCE = new NoneState();
}

/*
 * Two distinct ToggleStateBase constants, told apart by identity.
 */
package app.payment;

public final class ToggleState extends ToggleStateBase {

    public static final ToggleState first = new ToggleState();

    public static final ToggleState second = new ToggleState();
}

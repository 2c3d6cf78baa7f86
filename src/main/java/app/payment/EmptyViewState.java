/*
 * A stateless ResultBase marker that is shared through its instance field.
 */
package app.payment;

public final class EmptyViewState extends ResultBase {

    public static final EmptyViewState instance = new EmptyViewState();
}

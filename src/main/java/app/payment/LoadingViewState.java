/*
 * A stateless ResultBase marker that is shared through its instance field.
 */
package app.payment;

public final class LoadingViewState extends ResultBase {

    public static final LoadingViewState instance = new LoadingViewState();
}

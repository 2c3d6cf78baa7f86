/*
 * A memberless interface: any class may implement it without adding methods.
 */
package app.payment;

public interface ResultObserver {
}

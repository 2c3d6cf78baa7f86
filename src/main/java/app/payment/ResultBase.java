/*
 * Abstract base with no members, extended by result states such as NoneState.
 */
package app.payment;

public abstract class ResultBase {
}

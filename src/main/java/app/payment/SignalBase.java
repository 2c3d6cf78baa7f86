/*
 * An abstract base class with no members, state or behavior of its own.
 */
package app.payment;

public abstract class SignalBase {
}

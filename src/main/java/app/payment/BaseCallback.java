/*
 * Declares an empty interface with no methods, so an implementing class gains only this type.
 */
package app.payment;

public interface BaseCallback {
}

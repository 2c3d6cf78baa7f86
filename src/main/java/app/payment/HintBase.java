/*
 * An empty marker interface: implementers get no methods from it.
 */
package app.payment;

public interface HintBase {
}

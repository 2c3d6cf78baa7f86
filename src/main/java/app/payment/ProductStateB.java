/*
 * Stateless SealedEvent subtype; with no equals override, instances compare by identity.
 */
package app.payment;

public final class ProductStateB extends SealedEvent {

    public static final ProductStateB instance = new ProductStateB();

    public ProductStateB() {
    }
}

/*
 * Stateless SealedEvent subtype with one shared instance; the constructor stays public.
 */
package app.payment;

public final class ProductStateA extends SealedEvent {

    public static final ProductStateA instance = new ProductStateA();

    public ProductStateA() {
    }
}

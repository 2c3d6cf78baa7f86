/*
 * Stateless ProductState subtype with a shared instance; instances compare by identity.
 */
package app.payment;

public final class ProductStateE extends ProductState {

    public static final ProductStateE instance = new ProductStateE();

    public ProductStateE() {
    }
}

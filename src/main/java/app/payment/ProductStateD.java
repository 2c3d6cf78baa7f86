/*
 * Stateless ProductState subtype exposing one shared instance named instance.
 */
package app.payment;

public final class ProductStateD extends ProductState {

    public static final ProductStateD instance = new ProductStateD();

    public ProductStateD() {
    }
}

/*
 * Stateless ScreenEvent implementation with a single shared instance field.
 */
package app.payment;

import app.chat.util.ErrorChecks;

public final class ProductStateC implements ScreenEvent {

    public static final ProductStateC instance = new ProductStateC();

    public ProductStateC() {
    }
}

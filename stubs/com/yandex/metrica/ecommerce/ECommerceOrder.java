package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceOrder: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
import java.util.List;
import java.util.Map;

public class ECommerceOrder {
    private final String identifier;
    private final List<ECommerceCartItem> cartItems;
    private Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }

    public String getIdentifier() { return identifier; }

    public List<ECommerceCartItem> getCartItems() { return cartItems; }

    public Map<String, String> getPayload() { return payload; }

    public ECommerceOrder setPayload(Map<String, String> payload) { this.payload = payload; return this; }
}

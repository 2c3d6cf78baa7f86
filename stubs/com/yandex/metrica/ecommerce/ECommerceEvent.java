package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceEvent: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommerceEvent {
    public final String type;
    public final Object subject;

    private ECommerceEvent(String type, Object subject) {
        this.type = type;
        this.subject = subject;
    }

    public static ECommerceEvent showProductCardEvent(ECommerceProduct product, ECommerceScreen screen) {
        return new ECommerceEvent("show_product_card", product);
    }

    public static ECommerceEvent showProductDetailsEvent(ECommerceProduct product, ECommerceReferrer referrer) {
        return new ECommerceEvent("show_product_details", product);
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("add_cart_item", item);
    }

    public static ECommerceEvent removeCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("remove_cart_item", item);
    }

    public static ECommerceEvent beginCheckoutEvent(ECommerceOrder order) {
        return new ECommerceEvent("begin_checkout", order);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order);
    }
}

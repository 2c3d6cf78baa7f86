package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceCartItem: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommerceCartItem {
    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final double quantity;
    private ECommerceReferrer referrer;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceProduct getProduct() { return product; }

    public ECommercePrice getRevenue() { return revenue; }

    public double getQuantity() { return quantity; }

    public ECommerceReferrer getReferrer() { return referrer; }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) { this.referrer = referrer; return this; }
}

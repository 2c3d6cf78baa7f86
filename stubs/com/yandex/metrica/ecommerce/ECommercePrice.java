package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommercePrice: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommercePrice {
    private final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) { this.fiat = fiat; }

    public ECommerceAmount getFiat() { return fiat; }
}

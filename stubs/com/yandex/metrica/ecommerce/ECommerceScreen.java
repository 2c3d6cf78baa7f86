package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceScreen: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommerceScreen {
    private String name;

    public String getName() { return name; }

    public ECommerceScreen setName(String name) { this.name = name; return this; }
}

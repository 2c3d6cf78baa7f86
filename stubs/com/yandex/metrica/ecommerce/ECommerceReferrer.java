package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceReferrer: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommerceReferrer {
    private ECommerceScreen screen;

    public ECommerceScreen getScreen() { return screen; }

    public ECommerceReferrer setScreen(ECommerceScreen screen) { this.screen = screen; return this; }
}

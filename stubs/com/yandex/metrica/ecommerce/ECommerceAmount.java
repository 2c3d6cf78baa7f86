package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceAmount: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public class ECommerceAmount {
    private final double amount;
    private final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public double getAmount() { return amount; }

    public String getUnit() { return unit; }
}

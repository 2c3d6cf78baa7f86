package com.yandex.metrica.ecommerce;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's e-commerce type ECommerceProduct: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
import java.util.List;
import java.util.Map;

public class ECommerceProduct {
    private final String sku;
    private String name;
    private ECommercePrice actualPrice;
    private ECommercePrice originalPrice;
    private Map<String, String> payload;
    private List<String> promocodes;

    public ECommerceProduct(String sku) { this.sku = sku; }

    public String getSku() { return sku; }

    public String getName() { return name; }

    public ECommerceProduct setName(String name) { this.name = name; return this; }

    public ECommercePrice getActualPrice() { return actualPrice; }

    public ECommerceProduct setActualPrice(ECommercePrice price) { actualPrice = price; return this; }

    public ECommercePrice getOriginalPrice() { return originalPrice; }

    public ECommerceProduct setOriginalPrice(ECommercePrice price) { originalPrice = price; return this; }

    public Map<String, String> getPayload() { return payload; }

    public ECommerceProduct setPayload(Map<String, String> payload) { this.payload = payload; return this; }

    public List<String> getPromocodes() { return promocodes; }

    public ECommerceProduct setPromocodes(List<String> promocodes) { this.promocodes = promocodes; return this; }
}

/* Stand-in for Google Play Billing's SkuDetails (see BillingClient). */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String price;
    private final long priceAmountMicros;

    /**
     * Built from fields; the real class parses the store's JSON.
     */
    SkuDetails(String sku, String price, long priceAmountMicros) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + sku + ", " + price + "}";
    }
}

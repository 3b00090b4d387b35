/*
 * Holds the table of in-app product ids and their per-product data. The five ids share one prefix.
 * They are listed in productSkuList for the billing query and mapped to an icon and a chip award.
 * Lookups key on the sku string, so SkuDetails and MockProduct both resolve through the same maps.
 */
package com.zalvelin.videopoker.iap;

import com.android.billingclient.api.SkuDetails;
import com.zalvelin.videopoker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductConstants {

    private static final String PRODUCT_BASE_NAME = "com.zalvelin.videopoker.";
    public static final String PACK_1_ID = PRODUCT_BASE_NAME + "pack_1";
    public static final String PACK_2_ID = PRODUCT_BASE_NAME + "pack_2";
    public static final String PACK_3_ID = PRODUCT_BASE_NAME + "pack_3";
    public static final String PACK_4_ID = PRODUCT_BASE_NAME + "pack_4";
    public static final String PACK_5_ID = PRODUCT_BASE_NAME + "pack_5";

    /**
     * Ordered from pack 1 to pack 5; PurchaseActivity passes this list as the skus to query.
     */
    public static final List<String> productSkuList = new ArrayList<>();

    private static final Map<String, Integer> productIconMap = new HashMap<>();
    private static final Map<String, Integer> productAwardMap = new HashMap<>();

    static {
        productSkuList.add(PACK_1_ID);
        productSkuList.add(PACK_2_ID);
        productSkuList.add(PACK_3_ID);
        productSkuList.add(PACK_4_ID);
        productSkuList.add(PACK_5_ID);

        productIconMap.put(PACK_1_ID, R.drawable.chip_red);
        productIconMap.put(PACK_2_ID, R.drawable.two_chips);
        productIconMap.put(PACK_3_ID, R.drawable.chip_set_3);
        productIconMap.put(PACK_4_ID, R.drawable.chip_set_4);
        productIconMap.put(PACK_5_ID, R.drawable.chip_set_5);

        // Chips granted per pack. For example, pack 3 gives 70000, which ProductView shows as text
        // and PurchaseActivity returns as the chips result after consumption.
        productAwardMap.put(PACK_1_ID, 10000);
        productAwardMap.put(PACK_2_ID, 30000);
        productAwardMap.put(PACK_3_ID, 70000);
        productAwardMap.put(PACK_4_ID, 160000);
        productAwardMap.put(PACK_5_ID, 500000);
    }

    public static int getIconForProduct(SkuDetails sku) {
        return productIconMap.get(sku.getSku());
    }

    public static int getIconForProduct(MockProduct product) {
        return productIconMap.get(product.getSku());
    }

    public static int getAwardForProduct(String sku) {
        return productAwardMap.get(sku);
    }

}

/*
 * Supplies a fixed list of product rows (sku, display price, image) that
 * ProductSelectionView.setupMockProducts renders through ProductView.setUpMock without querying
 * billing.
 */
package com.zalvelin.videopoker.iap;

import com.zalvelin.videopoker.R;

import java.util.ArrayList;
import java.util.List;

class MockProduct {

    private final String price;
    private final int imageRes;

    private final String sku;

    /**
     * Returns a new list on each call, ordered from most to least expensive pack, which matches
     * the descending price order SkuDetailsComparatorByPriceDesc gives the billing list.
     */
    public static List<MockProduct> getMocks() {
        List<MockProduct> mockList = new ArrayList<>();
        mockList.add(new MockProduct(ProductConstants.PACK_5_ID, "$49.99", R.drawable.chip_set_5));
        mockList.add(new MockProduct(ProductConstants.PACK_4_ID, "$19.99", R.drawable.chip_set_4));
        mockList.add(new MockProduct(ProductConstants.PACK_3_ID, "$9.99", R.drawable.chip_set_3));
        mockList.add(new MockProduct(ProductConstants.PACK_2_ID, "$4.99", R.drawable.two_chips));
        mockList.add(new MockProduct(ProductConstants.PACK_1_ID, "$1.99", R.drawable.chip_red));
        return mockList;
    }

    public MockProduct(String sku, String price, int imageRes) {
        this.sku = sku;
        this.price = price;
        this.imageRes = imageRes;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public int getImageRes() {
        return imageRes;
    }
}

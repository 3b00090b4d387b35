/*
 * Orders SkuDetails from highest to lowest price by comparing their micro-unit amounts with the
 * arguments swapped.
 */
package com.zalvelin.videopoker.iap;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

public class SkuDetailsComparatorByPriceDesc implements Comparator<SkuDetails> {
    @Override
    public int compare(SkuDetails o1, SkuDetails o2) {
        return Long.compare(o2.getPriceAmountMicros(), o1.getPriceAmountMicros());
    }
}

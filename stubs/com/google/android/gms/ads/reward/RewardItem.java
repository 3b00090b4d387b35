/* Stand-in for an ad network's reward of a rewarded video (see RewardedVideoAd). */
package com.google.android.gms.ads.reward;

public class RewardItem {

    private final int amount;

    RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}

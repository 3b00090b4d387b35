/* Stand-in for an ad network's rewarded video listener (see RewardedVideoAd). */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);
}

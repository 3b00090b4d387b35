/*
 * Stand-in for an ad network's rewarded video (shaped like com.google.android.gms.ads.reward),
 * which no reachable registry serves: a video is served as soon as it is loaded, and a shown video
 * grants the reward set up for its ad unit on the network's side, held here.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RewardedVideoAd {

    /** The network's set-up of the rewarded ad units: the chips each video grants. */
    private static final Map<String, Integer> UNIT_REWARDS = new HashMap<>();

    static {
        UNIT_REWARDS.put("videopoker_rewarded_chips", 200);
    }

    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        loaded = UNIT_REWARDS.containsKey(adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "rewarded video " + adUnitId + " shown");
        if (listener != null) {
            listener.onRewarded(new RewardItem(UNIT_REWARDS.get(adUnitId)));
        }
    }
}

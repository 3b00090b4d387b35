/*
 * Stand-in for an ad network's interstitial (shaped like com.google.android.gms.ads), which no
 * reachable registry serves: an ad is served as soon as it is loaded, and showing it logs the
 * impression under the tag "Ads" instead of opening an ad screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("Ads", "interstitial " + adUnitId + " not loaded");
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial " + adUnitId + " shown");
    }
}

/*
 * Loads and shows two kinds of ads through one shared instance: a rewarded video, whose reward
 * becomes a local broadcast of chips, and an interstitial. createAdVideoInstance must run before
 * the other methods, since it builds both ads and keeps the context that onRewarded broadcasts
 * through. After a reward, and after each showAd call by a player without a purchase, the matching
 * ad is loaded again so the next one can be ready.
 */
package com.zalvelin.videopoker.advertisment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * Rewarded videos that pay chips and interstitials between hands. A paid reward is broadcast
 * locally as ACTION_CHIPS_AWARDED, which the chip shop turns into its result.
 */
public class AdsManager implements RewardedVideoAdListener {

    /**
     * Receivers listen for this action and read the chip amount from the
     * PurchaseActivity.CHIPS_EXTRA extra.
     */
    public static final String ACTION_CHIPS_AWARDED = "com.zalvelin.videopoker.ACTION_CHIPS_AWARDED";
    private static final String REWARDED_VIDEO_UNIT = "videopoker_rewarded_chips";
    private static final String INTERSTITIAL_UNIT = "videopoker_interstitial";

    private static final AdsManager instance = new AdsManager();

    private Context context;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;

    public static AdsManager getInstance() {
        return instance;
    }

    public void createAdVideoInstance(Activity activity) {
        // Keeping the application context lets the long-lived singleton broadcast in onRewarded
        // without holding on to the activity.
        context = activity.getApplicationContext();
        rewardedVideoAd = new RewardedVideoAd(activity);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(REWARDED_VIDEO_UNIT);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT);
        interstitialAd.loadAd();
    }

    public boolean isRewardedVideoReady() {
        // The null check makes this false, rather than failing, before createAdVideoInstance has
        // run.
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    public void showRewardedVideo() {
        rewardedVideoAd.show();
    }

    /** Shows a loaded interstitial, except to a player who has bought chips, and loads the next. */
    public void showAd() {
        if (PreferenceUtil.get().userHasPurchase()) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The next interstitial is requested whether or not one was just shown.
        interstitialAd.loadAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CHIPS_AWARDED)
                .putExtra(PurchaseActivity.CHIPS_EXTRA, reward.getAmount()));
        // The broadcast goes out first, so the reward does not wait on loading the next video.
        rewardedVideoAd.loadAd(REWARDED_VIDEO_UNIT);
    }
}

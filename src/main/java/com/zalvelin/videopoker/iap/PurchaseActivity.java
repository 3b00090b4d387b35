/*
 * Sells chip packs through the Play Billing library and also offers a rewarded video for free
 * chips. onCreate connects the BillingClient. Once setup reports OK, it logs existing purchases
 * and queries product details, which are sorted by descending price and handed to
 * ProductSelectionView. Buying launches the billing flow for the selected row, and
 * onPurchasesUpdated consumes the matching purchase; after consumption, the award is returned to
 * the caller. A local broadcast from AdsManager ends the screen the same way, but with the video
 * flag set instead of a sku.
 */
package com.zalvelin.videopoker.iap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.advertisment.AdsManager;
import com.zalvelin.videopoker.ui.activity.BaseActivity;
import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import java.util.Collections;
import java.util.List;

public class PurchaseActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Result extra carrying the chip amount; the AdsManager broadcast also uses it to pass the
     * reward.
     */
    public static final String CHIPS_EXTRA = "chips_extra";
    private ProductSelectionView productSelectionView;
    private ProgressBar progress;
    private BillingClient billingClient;
    private BroadcastReceiver receiver;
    /**
     * Request code used by startForResult, so the calling activity can recognise this screen's
     * result.
     */
    public static final int PURCHASE_REQUEST_CODE = 5000;
    /**
     * Result extra set to true only when the chips came from the broadcast rather than a purchase.
     */
    public static final String VIDEO_EXTRA = "video_extra";
    private AdsManager adsManager = AdsManager.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        productSelectionView = findViewById(R.id.productSelectionView);
        progress = findViewById(R.id.progress);
        findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.buyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPurchase();
            }
        });
        // The activity itself is the PurchasesUpdatedListener, so finished billing flows arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {

                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    Alog.e("OnBillingSetupFinished " + billingResponseCode);
                    // Both queries run only after a successful setup. Until queryProductDetails
                    // answers, the progress bar stays visible and there are no rows to buy.
                    queryPurchases();
                    queryProductDetails();
                } else {
                    onPurchaseError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Alog.e("OnBillingDisconnected");
                // Reconnects with this same listener, so a later successful setup runs both
                // queries again.
                billingClient.startConnection(this);
            }
        });

        findViewById(R.id.video_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoButtonClicked();
            }
        });

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to 100 chips when the broadcast carries no amount. Passing a null sku
                // marks the result as a video reward.
                int chips = intent.getIntExtra(CHIPS_EXTRA, 100);
                setResultAndFinish(chips, null);
            }
        };
        // Registered here and unregistered in onDestroy, so rewards are received only while this
        // screen exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(AdsManager.ACTION_CHIPS_AWARDED));
    }

    private void onVideoButtonClicked() {
        // Shows a toast instead of the video when AdsManager reports no rewarded video ready.
        if (!adsManager.isRewardedVideoReady()) {
            NotificationUtil.showToast(R.string.video_not_available);
        } else {
            adsManager.showRewardedVideo();
        }
    }

    private void onPurchaseError() {
        NotificationUtil.showToast(R.string.purchase_failed);
    }

    private void startPurchase() {
        // Uses the sku of whichever row ProductSelectionView has selected; the outcome arrives
        // asynchronously in onPurchasesUpdated.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(productSelectionView.getSelectedProduct().getSku())
                .setType(BillingClient.SkuType.INAPP).build();
        billingClient.launchBillingFlow(this, flowParams);
    }

    private void queryPurchases() {
        // Only the count of owned in-app purchases is logged; nothing else reads this result.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        Alog.e("Purchases queried " + result.getPurchasesList().size());
    }

    private void queryProductDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Asks for all five pack ids at once as one-time INAPP products.
        params.setSkusList(ProductConstants.productSkuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        if (responseCode == BillingClient.BillingResponse.OK) {
                            // Sorts the returned list in place, highest price first, before
                            // building the rows, so the preselected second-to-last row is the
                            // second cheapest.
                            Collections.sort(skuDetailsList, new SkuDetailsComparatorByPriceDesc());
                            progress.setVisibility(View.INVISIBLE);
                            productSelectionView.setupProducts(skuDetailsList);
                            for (SkuDetails skuDetails : skuDetailsList) {
                                Alog.e(skuDetails.toString());
                            }
                        } else {
                            onPurchaseError();
                        }
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        Alog.e("OnPurchaseUpdated " + responseCode + " " + purchases);
        // A null purchase list or any non-OK code, including the user backing out, takes the else
        // branch, which logs a Cancelled event and shows the error toast.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases whose sku matches the currently selected row are consumed; any
                // others in the list are left as they are.
                if (purchase.getSku().equals(productSelectionView.getSelectedProduct().getSku())) {
                    consumePurchase(purchase);
                }
            }
        } else {
            new IapEvent().setAction("Cancelled").setLabel("Error or user cancel").send();
            onPurchaseError();
        }
    }

    private void consumePurchase(final Purchase purchase) {
        // Consuming lets the same pack be bought again, and chips are granted only after the
        // consumption reports OK.
        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode != BillingClient.BillingResponse.OK) {
                    onPurchaseError();
                    return;
                }
                // Records the purchase in preferences, thanks the user and returns the pack's
                // award, for example 10000 chips for pack 1.
                PreferenceUtil.get().onPurchaseSuccess();
                NotificationUtil.showToast(R.string.thank_you_purchase);
                setResultAndFinish(ProductConstants.getAwardForProduct(purchase.getSku()), purchase.getSku());
            }
        });
    }


    /**
     * Shared exit for purchases and video rewards. A non-empty sku logs a Success event, while an
     * empty or null sku tags the result with VIDEO_EXTRA. Both carry the chip count with
     * RESULT_OK.
     */
    private void setResultAndFinish(int chips, String sku) {
        Intent data = new Intent();
        if (!TextUtils.isEmpty(sku)) {
            new IapEvent().setAction("Success").setLabel(sku).send();
        } else {
            data.putExtra(VIDEO_EXTRA, true);
        }
        data.putExtra(CHIPS_EXTRA, chips);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Logs a Started event labelled with the caller-supplied source, then opens this screen for a
     * result under PURCHASE_REQUEST_CODE.
     */
    public static void startForResult(Activity activity, String source) {
        Intent intent = new Intent(activity, PurchaseActivity.class);
        new IapEvent().setAction("Started").setLabel(source).send();
        activity.startActivityForResult(intent, PURCHASE_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}

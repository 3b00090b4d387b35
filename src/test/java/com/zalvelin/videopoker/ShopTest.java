/*
 * Tests PurchaseActivity, the chip shop that MainGameActivity opens when the balance is below the
 * bet. Each purchase outcome is played out in the shop. The shop's result code and intent are then
 * passed back to the game, and the balance and purchase flag in PreferenceUtil are checked.
 * BillingClient.approvePurchases decides whether a buy succeeds; it is set to failing after every
 * test.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.MainGameTest.idle;
import static com.zalvelin.videopoker.MainGameTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zalvelin.videopoker.bonus.BonusDialog;
import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MainGameActivity game;
    /**
     * The recorded request that started the shop; its intent builds the shop and is reused to
     * deliver the shop's result back to the game.
     */
    private ShadowActivity.IntentForResult shopIntent;
    private PurchaseActivity shop;
    private ViewGroup products;

    /** Balance 3, bet 5: the deal opens the shop. */
    @Before
    public void openTheShop() {
        DataHolder.getInstance().setGameState(MainGameActivity.GameState.DEFAULT);
        PreferenceUtil.get().setBalance(3);
        game = Robolectric.buildActivity(MainGameActivity.class).setup().get();
        game.findViewById(R.id.dealButton).performClick();
        idle();
        shopIntent = shadowOf(game).getNextStartedActivityForResult();
        // The shop must be started for a result with PURCHASE_REQUEST_CODE, so the game receives
        // the outcome.
        assertEquals(PurchaseActivity.PURCHASE_REQUEST_CODE, shopIntent.requestCode);
        shop = Robolectric.buildActivity(PurchaseActivity.class, shopIntent.intent).setup().get();
        products = shop.findViewById(R.id.productSelectionView);
    }

    /**
     * Resets the static purchase approval, so a test that approved purchases cannot make the next
     * test pay.
     */
    @After
    public void unpaidAgain() {
        BillingClient.approvePurchases(false);
    }

    /**
     * Reads the price text of a product row, counting from the top.
     */
    private String price(int row) {
        return ((TextView) products.getChildAt(row).findViewById(R.id.priceText)).getText().toString();
    }

    /**
     * Forwards the shop's result code and intent to the game, as the framework would after the
     * shop finishes; the shop must already be finishing.
     */
    private void returnToTheGame() {
        assertTrue(shop.isFinishing());
        ShadowActivity shadowShop = shadowOf(shop);
        shadowOf(game).receiveResult(shopIntent.intent, shadowShop.getResultCode(), shadowShop.getResultIntent());
    }

    @Test
    public void unpaidPurchaseChangesNothing() {
        // Five packs are shown, priced from 49.99 at the top to 1.99 at the bottom, with row 3
        // selected at first.
        assertEquals(5, products.getChildCount());
        assertEquals("$49.99", price(0));
        assertEquals("$1.99", price(4));
        assertTrue(products.getChildAt(3).isSelected());

        // A refused purchase toasts a failure, records Cancelled as the last analytics hit, keeps
        // the shop open, and leaves the balance and the purchase flag unchanged.
        shop.findViewById(R.id.buyButton).performClick();
        assertEquals(shop.getString(R.string.purchase_failed), latestToast());
        String lastHit = ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg;
        assertTrue(lastHit, lastHit.contains("&ea=Cancelled"));
        assertFalse(shop.isFinishing());
        assertEquals(3, PreferenceUtil.get().getBalance());
        assertFalse(PreferenceUtil.get().userHasPurchase());
    }

    @Test
    public void approvedPurchaseReachesTheBalanceAndEndsTheAds() {
        BillingClient.approvePurchases(true);
        View pack3 = products.getChildAt(2);
        // A touch-down on row 2 selects that row and clears the others, leaving it the only one
        // selected.
        pack3.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        for (int i = 0; i < products.getChildCount(); i++) {
            assertEquals(i == 2, products.getChildAt(i).isSelected());
        }

        shop.findViewById(R.id.buyButton).performClick();
        assertEquals(shop.getString(R.string.thank_you_purchase), latestToast());
        returnToTheGame();
        // This pack adds 70000 chips, so 3 + 70000 = 70003, and a paid purchase is recorded.
        assertEquals(70003, PreferenceUtil.get().getBalance());
        assertTrue(PreferenceUtil.get().userHasPurchase());

        // A win collected after the purchase must log no ad at all.
        game.evaluateHand(WinningValues.FLUSH);
        idle();
        game.findViewById(R.id.collectButton).performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void rewardedVideoPaysItsChips() {
        // The rewarded video pays 200 chips: 3 + 200 = 203.
        shop.findViewById(R.id.video_button).performClick();
        idle();
        returnToTheGame();
        assertEquals(203, PreferenceUtil.get().getBalance());
        Intent result = shadowOf(shop).getResultIntent();
        // The result carries VIDEO_EXTRA set and RESULT_OK, and after idling the game shows the
        // bonus dialog.
        assertTrue(result.getBooleanExtra(PurchaseActivity.VIDEO_EXTRA, false));
        idle();
        assertNotNull(game.getSupportFragmentManager().findFragmentByTag(BonusDialog.class.getCanonicalName()));
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
    }
}

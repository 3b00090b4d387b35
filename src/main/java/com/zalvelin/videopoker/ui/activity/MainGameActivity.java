/*
 * Runs the video poker table: it shows the balance and bet, takes chip taps that raise the bet,
 * and plays each hand through DrawCardsFragment in two draws. The deal button calls doAction,
 * which picks the next step from the game state kept in the shared DataHolder. The fragment
 * reports back through onStateChanged, canDraw and evaluateHand. A win is stored with its bet and
 * offers collect or gamble; collect pays through PreferenceUtil, and gamble opens the double-up
 * screen, whose return is handled in onActivityResult. Balance and bet live in PreferenceUtil,
 * which reports bet changes through onBetChanged.
 */
package com.zalvelin.videopoker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.advertisment.AdsManager;
import com.zalvelin.videopoker.app.App;
import com.zalvelin.videopoker.bet.BetListener;
import com.zalvelin.videopoker.bet.BetView;
import com.zalvelin.videopoker.bet.ChipAnimationView;
import com.zalvelin.videopoker.bet.ChipContainer;
import com.zalvelin.videopoker.bonus.BonusDialog;
import com.zalvelin.videopoker.bonus.BonusScheduler;
import com.zalvelin.videopoker.bonus.VideoBonusDialog;
import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.ui.fragments.DrawCardsFragment;
import com.zalvelin.videopoker.ui.view.CoinsView;
import com.zalvelin.videopoker.util.AnimationUtils;
import com.zalvelin.videopoker.util.AppRater;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.IntentUtil;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.Supplier;
import com.zalvelin.videopoker.util.TextAnimationUtils;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class MainGameActivity extends BaseActivity implements
        DrawCardsFragment.Callback, ChipContainer.ChipContainerCallback, BetListener, Supplier<int[]>,
        BonusDialog.BonusDialogCallback {

    /**
     * DEFAULT means no hand has been dealt, so the next press is a plain first draw; DRAW1 means
     * the first cards are out and the next press draws the second; DRAW2 means the hand is over
     * and the next press prepares the fragment before dealing again.
     */
    public enum GameState {DEFAULT, DRAW1, DRAW2}

    /**
     * Created with the activity, so the delayed first draw in drawFirstWithPrepare runs on the
     * thread that built this activity.
     */
    private Handler handler = new Handler();
    /**
     * The state sits in a singleton that outlives this activity, which is why onDestroy resets it
     * to DEFAULT.
     */
    private DataHolder dataHolder = DataHolder.getInstance();
    /**
     * Gates the deal button. It is cleared while a new hand is being prepared and set again only
     * through the fragment's canDraw callback.
     */
    private boolean canDraw = true;
    /**
     * Looked up in onCreate from the layout's fragment, not created here.
     */
    private DrawCardsFragment drawCardsFragment;
    /**
     * Set by evaluateHand for every scored hand; the collect and gamble handlers read it, and
     * those buttons are brought in by showPostWin.
     */
    private WinningValues currentWin;
    /** The bet of the hand that gave currentWin; chips may raise the bet before it is paid. */
    private int currentWinBet;
    private AdsManager mAdsManager = AdsManager.getInstance();
    private final PreferenceUtil preferenceUtil = PreferenceUtil.get();
    private final BonusScheduler bonusScheduler = new BonusScheduler();
    /**
     * Filled in by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.coinsView) CoinsView mCurrentCoins;
    @BindView(R.id.soundIndicator) ImageView soundIndicator;
    @BindView(R.id.dealButton) Button dealButton;
    @BindView(R.id.collectButton) Button collectButton;
    @BindView(R.id.gambleButton) Button gambleButton;
    @BindView(R.id.chipAnimationView) ChipAnimationView chipAnimationView;
    @BindView(R.id.chipContainer) ChipContainer chipContainer;
    @BindView(R.id.betView) BetView betView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);
        // Binding has to follow setContentView, because the views must exist before they can be
        // looked up.
        ButterKnife.bind(this);
        drawCardsFragment = (DrawCardsFragment) getFragmentManager().findFragmentById(R.id.drawFragment);
        mCurrentCoins.setCoins(preferenceUtil.getBalance());
        soundIndicator.setSelected(preferenceUtil.isSoundOn());
        // A tap flips the selected state and writes it both to preferences, so it lasts across
        // launches, and to DataHolder, which holds the sound flag for the running session.
        soundIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                preferenceUtil.setIsSoundOn(v.isSelected());
                DataHolder.getInstance().setPlaySound(v.isSelected());
            }
        });
        chipContainer.setCallback(this);
        // The chip animation asks this activity for its end point through supply().
        chipAnimationView.setEndPositionSupplier(this);
        this.preferenceUtil.setBetListener(this);
        this.bonusScheduler.appStarted(this);
        mAdsManager.createAdVideoInstance(this);
        // The rate dialog is offered only while a network connection is up.
        if (isNetworkAvailable())
            AppRater.displayRateDialog(this);
    }


    /**
     * Gives the chip animation its target: the bet view's top-left corner in screen coordinates,
     * such as {120, 840}. It is read fresh on each call, so the position always matches the
     * current layout.
     */
    @Override
    public int[] supply() {
        int[] endPoint = new int[2];
        betView.getLocationOnScreen(endPoint);
        return endPoint;
    }

    @Override
    public void onBetChanged(int bet) {
        chipContainer.onBetChanged();
        betView.setBet(bet);
        handleDealButton(bet > 0);
    }

    private void handleDealButton(boolean enabled) {
        dealButton.setEnabled(enabled);
        // A disabled deal button is drawn at half opacity.
        dealButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void onBonusCollected(int chips) {
        preferenceUtil.increaseBalance(chips);
        mCurrentCoins.setCoins(preferenceUtil.getBalance());
        TextAnimationUtils.animateDoubleUp(mCurrentCoins);
        SoundUtil.getInstance().playSound(R.raw.small_win);
    }

    @OnClick(R.id.settingsButton)
    public void onSettingButtonClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.gambleButton)
    public void onGambleButtonClicked() {
        // The gamble stake is the win factor times the bet of the winning hand, e.g. factor 3 with
        // bet 5 gives 15. currentWin is set in evaluateHand, and the gamble button is shown only by
        // showPostWin.
        int calculatedValue = currentWin.getFactor() * currentWinBet;
        IntentUtil.startDoubleUpActivity(this, calculatedValue, getString(currentWin.getNameResId()));
    }

    @OnClick(R.id.dealButton)
    public void onDrawButtonClicked() {
        // canDraw is checked only here, so this is the one place that blocks a deal.
        if (!canDraw)
            return;
        doAction();
    }

    private void onCantDeal() {
        // The purchase result comes back in onActivityResult under
        // PurchaseActivity.PURCHASE_REQUEST_CODE.
        PurchaseActivity.startForResult(this, "Chips Spent");
    }

    /**
     * Funds are checked first. The bet is charged and shown only when a deal is allowed, and
     * always before the fragment deals.
     */
    private void drawFirst() {
        if (!preferenceUtil.canDeal()) {
            onCantDeal();
            return;
        }
        handleDrawWithBet();
        drawCardsFragment.drawFirst();
    }

    /**
     * Nothing is charged here; the bet was taken at the first draw.
     */
    private void drawSecond() {
        drawCardsFragment.drawSecond();
    }

    /**
     * Used after a finished hand. The bet is charged, the fragment is prepared, the state is set
     * to DRAW1 at once, and the cards are dealt later.
     */
    private void drawFirstWithPrepare() {
        if (!preferenceUtil.canDeal()) {
            onCantDeal();
            return;
        }
        handleDrawWithBet();
        drawCardsFragment.prepareForFirst();
        // Further deals stay blocked until the fragment reports canDraw(true).
        canDraw = false;
        dataHolder.setGameState(GameState.DRAW1);
        // The deal runs 150 ms after prepareForFirst through the handler, not in the same call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawCardsFragment.drawFirst();
            }
        }, 150);
    }

    private void doAction() {
        // Chips are disabled while a hand is in play and re-enabled after the second draw. A deal
        // that opens the purchase screen instead leaves the state, and so the chips, as they were.
        if (dataHolder.getGameState() == GameState.DEFAULT) {
            drawFirst();
            chipContainer.setEnabled(dataHolder.getGameState() != GameState.DRAW1);
        } else if (dataHolder.getGameState() == GameState.DRAW1) {
            drawSecond();
            chipContainer.setEnabled(true);
        } else if (dataHolder.getGameState() == GameState.DRAW2) {
            drawFirstWithPrepare();
            chipContainer.setEnabled(dataHolder.getGameState() != GameState.DRAW1);
        }
    }

    @Override
    public void onStateChanged(GameState gameState) {
        dataHolder.setGameState(gameState);
    }

    @Override
    public void canDraw(boolean value) {
        this.canDraw = value;
    }

    @Override
    public void evaluateHand(WinningValues winningValue) {
        currentWin = winningValue;
        currentWinBet = preferenceUtil.getBet();
        preferenceUtil.incrementNumberOfWinningValue(winningValue);
        App.tracker.send(new HitBuilders.EventBuilder()
                .setAction("Player won")
                .setCategory("Main screen")
                .setLabel(winningValue.toString())
                .build());
        // Any result placed after LOSE in WinningValues counts as a win. LOSE itself, and anything
        // placed before it, only refreshes the balance display, which already dropped when the bet
        // was charged.
        if (winningValue.ordinal() > WinningValues.LOSE.ordinal()) {
            playWinSound(winningValue);
            NotificationUtil.showToast(winningValue.getNameResId());
            showPostWin();
        } else {
            mCurrentCoins.setCoins(preferenceUtil.getBalance());
        }
    }

    private void handleDrawWithBet() {
        // decreaseCoins returns the new balance, so no second read is needed.
        long currentBalance = preferenceUtil.decreaseCoins();
        mCurrentCoins.setCoins(currentBalance);
    }

    @OnClick(R.id.collectButton)
    public void onCollectClicked() {
        // Pays currentWin at the bet it was won with, then shows an ad and turns the buttons back
        // to the deal layout.
        long balance = preferenceUtil.increaseCoins(currentWin, currentWinBet);
        setMaxChips();
        mCurrentCoins.setCoins(balance);
        TextAnimationUtils.animateDoubleUp(mCurrentCoins);
        mAdsManager.showAd();
        showPostCollect();
    }

    private void playWinSound(WinningValues winningValue) {
        // Wins placed before POKER in the enum play the small sound; POKER and everything after it
        // play the big one.
        if (winningValue.ordinal() < WinningValues.POKER.ordinal()) {
            SoundUtil.getInstance().playSound(R.raw.small_win);
        } else {
            SoundUtil.getInstance().playSound(R.raw.big_win);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this reset, the singleton would carry a half-played state into the next instance
        // of this screen. The bet listener is cleared so PreferenceUtil stops calling into a
        // destroyed activity.
        DataHolder.getInstance().setGameState(GameState.DEFAULT);
        preferenceUtil.setBetListener(null);
        super.onDestroy();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from double-up resets the buttons whatever the result code, since the balance
        // is reread from preferences anyway.
        if (requestCode == IntentUtil.DOUBLE_UP_REQUEST_CODE) {
            mAdsManager.showAd();
            returnFromDoubleUp();
        } else if (requestCode == PurchaseActivity.PURCHASE_REQUEST_CODE && resultCode == RESULT_OK) {
            onBonusCollected(data.getIntExtra(PurchaseActivity.CHIPS_EXTRA, 0));
            if (data.getBooleanExtra(PurchaseActivity.VIDEO_EXTRA, false)) {
                VideoBonusDialog.show(this);
            }
        }
    }

    @Override
    public void onChipClicked(int x, int y, int[] endPoints) {
        // The bet cannot change while the first cards are out. In DEFAULT or DRAW2, the chip
        // animates from the tap point (x, y) toward endPoints.
        if (dataHolder.getGameState() == GameState.DRAW1) //dont allow bet!
            return;
        chipAnimationView.animateChip(x, y, endPoints);
    }

    private void showPostWin() {
        // Fades collect in and cross-fades between the gamble and deal buttons; showPostCollect
        // runs the same pair in the other order.
        AnimationUtils.fadeInView(collectButton);
        AnimationUtils.crossFadeViews(gambleButton, dealButton);
    }

    private void showPostCollect() {
        AnimationUtils.fadeOutView(collectButton);
        AnimationUtils.crossFadeViews(dealButton, gambleButton);
    }

    private void returnFromDoubleUp() {
        // Sets the deal layout at once, with no animation, and puts the deal button back to full
        // scale and opacity whatever earlier animations left on it.
        gambleButton.setVisibility(View.INVISIBLE);
        collectButton.setVisibility(View.INVISIBLE);
        dealButton.setVisibility(View.VISIBLE);
        dealButton.setScaleX(1.0f);
        dealButton.setAlpha(1.0f);
        // The double-up screen may have changed the balance, so it is read again from preferences.
        mCurrentCoins.setCoins(preferenceUtil.getBalance());
    }
}

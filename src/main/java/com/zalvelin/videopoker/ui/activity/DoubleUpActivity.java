/*
 * Runs the double-up round after a winning hand: the player guesses high or low on cards dealt by
 * DoubleUpFragment. Each right guess doubles the stake and a wrong one loses it. The starting
 * stake comes from the launching intent, and the fragment reports each result back through
 * onCardGuessed. Halving moves part of the stake into the balance kept by PreferenceUtil, and
 * collecting moves all of it. Every exit goes through disableButtonsAndFinish, which logs the
 * round and updates stored bests before closing after a delay.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.app.App;
import com.zalvelin.videopoker.ui.fragments.DoubleUpFragment;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.TextAnimationUtils;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class DoubleUpActivity extends BaseActivity implements DoubleUpFragment.DoubleUpFragmentCallback {

    @BindView(R.id.coinsLayout)
    LinearLayout coinsLayout;

    @BindView(R.id.winName)
    TextView winName;

    @BindView(R.id.winBox)
    LinearLayout winBox;

    @BindView(R.id.currentCoins)
    TextView currentCoins;

    @BindView(R.id.currentWinStatic)
    TextView currentWinStatic;

    @BindView(R.id.currentWin)
    TextView currentWinTextView;

    @BindView(R.id.winLayout)
    LinearLayout winLayout;

    @BindView(R.id.lowButton)
    Button lowButton;

    @BindView(R.id.halfButton)
    Button halfButton;

    @BindView(R.id.collectButton)
    Button collectButton;

    @BindView(R.id.highButton)
    Button highButton;

    /**
     * The stake still at risk: doubled on each right guess and halved by the half button.
     */
    private long currentWin;
    private DoubleUpFragment doubleUpFragment;

    /**
     * Right guesses this round; sent to analytics and compared with the stored best.
     */
    private int cardsGuessed = 0;
    private long handCoinsWon = 0; //coins collected from this hand

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_up);
        ButterKnife.bind(this);

        // Read as an int extra and widened to long; if the extra is absent the stake is 0.
        currentWin = getIntent().getIntExtra("win_amount", 0);
        winName.setText(getIntent().getStringExtra("win_name"));
        currentWinTextView.setText(getString(R.string.current_win, currentWin + ""));
        currentCoins.setText(PreferenceUtil.get().getBalance() + "");

        // The fragment is declared in the layout, so it can be found once setContentView has run.
        doubleUpFragment = (DoubleUpFragment) getFragmentManager().findFragmentById(R.id.doubleUpFragment);
    }

    @OnClick(R.id.highButton)
    public void onHighClicked() {
        doubleUpFragment.doubleUp(true);
    }

    @OnClick(R.id.lowButton)
    public void onLowClicked() {
        doubleUpFragment.doubleUp(false);
    }

    @OnClick(R.id.halfButton)
    public void onHalfClicked() {
        // A stake of 1 would bank the whole coin and leave 0 at stake, so the click is ignored.
        if (currentWin == 1L) {
            return; //can't split 1
        }

        // Banks the larger half and keeps the smaller one at stake. Example: a stake of 7 banks 7
        // - 3 = 4 and leaves 3; a stake of 8 banks 4 and leaves 4.
        long collectedHalf = currentWin - currentWin / 2L;
        handCoinsWon += collectedHalf;

        currentWin = currentWin / 2L;
        currentWinTextView.setText(getString(R.string.current_win, currentWin + ""));

        PreferenceUtil.get().increaseBalance(collectedHalf);
        currentCoins.setText(PreferenceUtil.get().getBalance() + "");

        TextAnimationUtils.animateDoubleUp(coinsLayout);
    }

    @OnClick(R.id.collectButton)
    public void onCollectClicked() {
        // Buttons are disabled before the payout so no further guess can follow it.
        collectButton.setEnabled(false);
        highButton.setEnabled(false);
        lowButton.setEnabled(false);

        // handCoinsWon totals everything banked this round, halves included, for the best-hand
        // record.
        handCoinsWon += currentWin;

        PreferenceUtil.get().increaseBalance(currentWin);
        currentCoins.setText(PreferenceUtil.get().getBalance() + "");

        TextAnimationUtils.animateDoubleUp(coinsLayout);
        disableButtonsAndFinish();
    }

    /**
     * Leaving by back does not bank the current stake; only coins already banked by halving stay
     * in the balance.
     */
    @Override
    public void onBackPressed() {
        disableButtonsAndFinish();
    }

    @Override
    public void onCardGuessed(boolean guessed) {
        if (guessed) {
            // Example: a stake of 10 becomes 20 after one right guess and 40 after two.
            currentWin *= 2;
            currentWinTextView.setText(getString(R.string.current_win, currentWin + ""));

            SoundUtil.getInstance().playSound(R.raw.double_up);
            TextAnimationUtils.animateDoubleUp(winLayout);
            // Asks the fragment for the next card so play can go on.
            doubleUpFragment.addCard(true);

            cardsGuessed++;
        } else {
            // Nothing is added to the balance here, so handCoinsWon keeps only what halving
            // already banked.
            currentWinTextView.setText(getString(R.string.current_win, "0"));
            NotificationUtil.showToast("You lost the coins");
            disableButtonsAndFinish();
        }
    }

    /**
     * Disables all four buttons, logs the guess count and updates stored bests. It then closes
     * after 800 ms, so the final state stays on screen briefly before the slide transition.
     */
    private void disableButtonsAndFinish() {
        collectButton.setEnabled(false);
        highButton.setEnabled(false);
        lowButton.setEnabled(false);
        halfButton.setEnabled(false);

        App.tracker.send(new HitBuilders.EventBuilder()
                .setAction("Cards guessed")
                .setCategory("DoubleUp")
                .setLabel(String.valueOf(cardsGuessed))
                .build());

        checkForMaxGuessed();
        checkForMaxCoinsFromHand();
        setMaxChips();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
            }
        }, 800);
    }

    /**
     * Keeps the highest guess count from any round; a tie leaves the stored value as it is.
     */
    private void checkForMaxGuessed() {
        if (cardsGuessed > PreferenceUtil.get().getMaxCardsGuessed()) {
            PreferenceUtil.get().setMaxCardsGuessed(cardsGuessed);
        }
    }

    /**
     * Same rule for the most coins banked from one hand.
     */
    private void checkForMaxCoinsFromHand() {
        if (handCoinsWon > PreferenceUtil.get().getMaxCoinsFromHand()) {
            PreferenceUtil.get().setMaxCoinsFromHand(handCoinsWon);
        }
    }
}

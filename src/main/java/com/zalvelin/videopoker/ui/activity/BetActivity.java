/*
 * Shows eight bet chips from 5 to 1000, disables the ones the stored balance cannot cover, and
 * saves the tapped chip as the bet before closing. onCreate binds the views, reads the balance
 * once and runs determineEnabledViews. It then gives each chip a BetClickListener holding that
 * chip's value. A click writes the value through PreferenceUtil and calls the overridden finish.
 * The back button reaches the same finish, so every way out uses one transition.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class BetActivity extends BaseActivity {

    /**
     * Read once in onCreate, so the enabled chips do not change if the stored balance changes
     * while this screen is open.
     */
    private long currentBalance;

    @BindView(R.id.bet5)
    TextView mBet5;

    @BindView(R.id.bet10)
    TextView mBet10;

    @BindView(R.id.bet25)
    TextView mBet25;

    @BindView(R.id.bet50)
    TextView mBet50;

    @BindView(R.id.bet100)
    TextView mBet100;

    @BindView(R.id.bet250)
    TextView mBet250;

    @BindView(R.id.bet500)
    TextView mBet500;

    @BindView(R.id.bet1000)
    TextView mBet1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bet);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, because determineEnabledViews touches the bound chip
        // views.
        currentBalance = PreferenceUtil.get().getBalance();
        determineEnabledViews();

        mBet5.setOnClickListener(new BetClickListener(5));
        mBet10.setOnClickListener(new BetClickListener(10));
        mBet25.setOnClickListener(new BetClickListener(25));
        mBet50.setOnClickListener(new BetClickListener(50));
        mBet100.setOnClickListener(new BetClickListener(100));
        mBet250.setOnClickListener(new BetClickListener(250));
        mBet500.setOnClickListener(new BetClickListener(500));
        mBet1000.setOnClickListener(new BetClickListener(1000));
    }

    /**
     * Disables every chip worth more than the balance, testing thresholds from the top down and
     * returning at the first one met. Example: a balance of 30 fails 1000 through 50 and meets 25,
     * so it disables 1000, 500, 250, 100 and 50 and leaves 5, 10 and 25 enabled. Below 5 the
     * fall-through disables all eight. Chips are only ever disabled here, never re-enabled.
     */
    private void determineEnabledViews() {
        if (currentBalance >= 1000) {
            //nothing to disable
            return;
        }

        if (currentBalance >= 500) {
            mBet1000.setEnabled(false);
            return;
        }

        if (currentBalance >= 250) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            return;
        }

        if (currentBalance >= 100) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            mBet250.setEnabled(false);
            return;
        }

        if (currentBalance >= 50) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            mBet250.setEnabled(false);
            mBet100.setEnabled(false);
            return;
        }

        if (currentBalance >= 25) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            mBet250.setEnabled(false);
            mBet100.setEnabled(false);
            mBet50.setEnabled(false);
            return;
        }

        if (currentBalance >= 10) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            mBet250.setEnabled(false);
            mBet100.setEnabled(false);
            mBet50.setEnabled(false);
            mBet25.setEnabled(false);
            return;
        }

        if (currentBalance >= 5) {
            mBet1000.setEnabled(false);
            mBet500.setEnabled(false);
            mBet250.setEnabled(false);
            mBet100.setEnabled(false);
            mBet50.setEnabled(false);
            mBet25.setEnabled(false);
            mBet10.setEnabled(false);
            return;
        }

        mBet1000.setEnabled(false);
        mBet500.setEnabled(false);
        mBet250.setEnabled(false);
        mBet100.setEnabled(false);
        mBet50.setEnabled(false);
        mBet25.setEnabled(false);
        mBet10.setEnabled(false);
        mBet5.setEnabled(false);
    }

    /**
     * Sign-in and disconnection events are ignored on this screen.
     */
    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onSignInFailed() {

    }

    /**
     * Holds one chip's value, so a single listener class serves all eight chips.
     */
    private class BetClickListener implements View.OnClickListener {

        private int bet;

        private BetClickListener(int bet) {
            this.bet = bet;
        }

        @Override
        public void onClick(View v) {
            // The bet is stored before finish, so the choice is saved even though the screen
            // closes at once.
            PreferenceUtil.get().setBet(bet);
            finish();
        }
    }

    /**
     * Also bound to the back button, so a chip tap and a back tap both leave through this method.
     */
    @Override
    @OnClick(R.id.backButton)
    public void finish() {
        super.finish();
        // Runs after super.finish so it replaces the closing animation with no enter animation for
        // the screen below and a fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}

/*
 * Shows the settings menu. Each button logs an analytics event and opens a screen: statistics, pay
 * scale, the privacy page in a browser, or the Play Games leaderboard. When the user is not signed
 * in, a leaderboard request starts a sign-in and sets a flag, and onSignInSucceeded uses that flag
 * to open the board once.
 */
package com.zalvelin.videopoker.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.games.Games;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.app.App;

public class SettingsActivity extends BaseActivity {

    /**
     * Set only when the user asks for leaderboards while not signed in, so that the next successful
     * sign-in opens them once.
     */
    private boolean isLeaderboardRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.statsButton)
    public void onStatsClicked() {
        // The tap is logged before the screen opens, so it is counted even if opening fails.
        App.tracker.send(new HitBuilders.EventBuilder()
                .setAction("Clicked")
                .setCategory("More")
                .setLabel("Statistics")
                .build());
        startActivity(new Intent(this, StatisticsActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.backButton)
    public void onBack() {
        // onBack and onBackPressed both close with a fade-out and no enter animation for the
        // screen underneath.
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @OnClick(R.id.privacy)
    public void onPrivacyClicked() {
        // ACTION_VIEW hands the page to whichever app handles web links.
        Intent browse = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/video-poker-privacy-policy.html"));
        startActivity(browse);
    }

    @OnClick(R.id.paceScaleButton)
    public void onPayScaleClicked() {
        App.tracker.send(new HitBuilders.EventBuilder()
                .setAction("Clicked")
                .setCategory("More")
                .setLabel("Pay Scale")
                .build());
        startActivity(new Intent(this, PayScaleActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onSignInSucceeded() {
        // The flag is cleared first, so later sign-ins don't reopen the board. The score is
        // uploaded before the board opens.
        if (isLeaderboardRequested) {
            isLeaderboardRequested = false;
            uploadHighScore();
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
                    getString(R.string.leaderboard_poker_leader_board)), 111);
        }
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * The flag is left as it is, so a later successful sign-in still opens the leaderboard.
     */
    @Override
    public void onSignInFailed() {

    }

    @OnClick(R.id.leaderBoardsButton)
    public void onLeaderBoardsClicked() {
        App.tracker.send(new HitBuilders.EventBuilder()
                .setAction("Clicked")
                .setCategory("More")
                .setLabel("Leaderboards")
                .build());
        // The board opens directly only when the client is connected and signed in; otherwise the
        // request waits for sign-in.
        if (getApiClient().isConnected() && isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
                    getString(R.string.leaderboard_poker_leader_board)), 111);
        } else {
            beginUserInitiatedSignIn();
            // user requested to connect, set flag to true
            isLeaderboardRequested = true;
        }
    }
}

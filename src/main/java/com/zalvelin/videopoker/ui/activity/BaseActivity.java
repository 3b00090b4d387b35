/*
 * Shares Google Play Games sign-in across screens through a GoogleApiClient built in onCreate.
 * onStart connects only if the player earlier chose to sign in, which beginUserInitiatedSignIn
 * records, and onStop always disconnects. Connection events are passed on to empty hooks that
 * subclasses override. setMaxChips keeps a max-chips record in PreferenceUtil, and uploadHighScore
 * submits that record to the leaderboard.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * Base of every screen: Play Games sign-in, which connects on start once the player has asked for
 * it, and the max-chips record with its leaderboard.
 */
public class BaseActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks {

    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (PreferenceUtil.get().shouldConnectToGames()) {
            apiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        // Saving the choice first makes later onStart calls connect without being asked again.
        PreferenceUtil.get().setConnectToGames(true);
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        onDisconnected();
    }

    public void onSignInSucceeded() {
    }

    public void onSignInFailed() {
    }

    public void onDisconnected() {
    }

    /** Keeps the balance as the max-chips record when it beats it. */
    protected void setMaxChips() {
        long balance = PreferenceUtil.get().getBalance();
        if (balance > PreferenceUtil.get().getMaxChips()) {
            PreferenceUtil.get().setMaxChips(balance);
        }
    }

    protected void uploadHighScore() {
        // This submits the stored record, not the current balance, so setMaxChips has to run first
        // for a new high to count.
        Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_poker_leader_board),
                PreferenceUtil.get().getMaxChips());
    }
}

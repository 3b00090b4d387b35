/*
 * Stand-in for Play Games (com.google.android.gms.games.Games), which no reachable registry
 * serves: leaderboards held on this device. submitScore keeps each leaderboard's best score, and
 * the leaderboard intent names the leaderboard that a leaderboard screen would show.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final LocalLeaderboards Leaderboards = new LocalLeaderboards();

    public static final class LocalLeaderboards {

        public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

        private final Map<String, Long> bestScores = new HashMap<>();

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
            Log.i("Games", "leaderboard " + leaderboardId + " best score " + bestScores.get(leaderboardId));
        }
    }
}

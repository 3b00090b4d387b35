/*
 * Opens the screens reached from SettingsActivity (statistics, pay scale, leaderboards and privacy
 * policy) and checks what each one shows or starts. Stored values are seeded in PreferenceUtil
 * before a screen opens. The start intent recorded for each button is then used to build the next
 * activity.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.MainGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.zalvelin.videopoker.ui.activity.PayScaleActivity;
import com.zalvelin.videopoker.ui.activity.SettingsActivity;
import com.zalvelin.videopoker.ui.activity.StatisticsActivity;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /**
     * Set in a field initializer, so JUnit builds a fresh SettingsActivity for each test.
     */
    private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    /**
     * Clicks a settings button, idles, asserts that the next started activity has the expected
     * class, and returns its intent for building that screen.
     */
    private Intent open(int buttonId, Class<?> expected) {
        settings.findViewById(buttonId).performClick();
        idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void statisticsShowWhatWasPlayed() {
        PreferenceUtil preferenceUtil = PreferenceUtil.get();
        // Two losses and one flush give 3 hands played but only 1 won, so a loss counts as played
        // and not as won.
        preferenceUtil.incrementNumberOfWinningValue(WinningValues.LOSE);
        preferenceUtil.incrementNumberOfWinningValue(WinningValues.LOSE);
        preferenceUtil.incrementNumberOfWinningValue(WinningValues.FLUSH);
        preferenceUtil.setMaxCardsGuessed(3);
        preferenceUtil.setMaxChips(2400);

        Intent intent = open(R.id.statsButton, StatisticsActivity.class);
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
        String text = ((TextView) stats.findViewById(R.id.statsText)).getText().toString();
        assertTrue(text, text.startsWith("Hands played: 3\nHands won: 1\nKings or better: 0\n"));
        assertTrue(text, text.contains("\nFlush: 1\n"));
        // The most coins from one hand is never set in this test, so the screen shows 0.
        assertTrue(text, text.endsWith("Most cards guessed: 3\nMost coins from one hand: 0\nMost chips: 2400"));
        stats.findViewById(R.id.backButton).performClick();
        assertTrue(stats.isFinishing());
    }

    @Test
    public void payScaleListsEachPayingHandAtTheBet() {
        Intent intent = open(R.id.paceScaleButton, PayScaleActivity.class);
        PayScaleActivity payScale = Robolectric.buildActivity(PayScaleActivity.class, intent).setup().get();
        ListView list = payScale.findViewById(R.id.quotaList);
        // Eleven paying hands are listed: row 0 is the top hand, row 5 is the full house, and row
        // 10 is the lowest paying pair.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Natural royal flush: 1250", list.getAdapter().getItem(0));
        assertEquals("Full house: 35", list.getAdapter().getItem(5));
        assertEquals("Kings or better: 5", list.getAdapter().getItem(10));
        payScale.findViewById(R.id.backButton).performClick();
        // Back finishes the screen once the looper has run.
        idle();
        assertTrue(payScale.isFinishing());
    }

    @Test
    public void leaderboardsSignInUploadTheRecordAndOpen() {
        // A record of 1500 chips is stored so the score upload can be checked in the Games log.
        PreferenceUtil.get().setMaxChips(1500);
        settings.findViewById(R.id.leaderBoardsButton).performClick();
        idle();
        // The first click signs in and saves that later sessions should connect to games.
        assertTrue(PreferenceUtil.get().shouldConnectToGames());
        ShadowActivity.IntentForResult leaderboard = shadowOf(settings).getNextStartedActivityForResult();
        // The leaderboard opens for a result with code 111 and the leaderboard id taken from
        // resources.
        assertEquals(111, leaderboard.requestCode);
        assertEquals(settings.getString(R.string.leaderboard_poker_leader_board),
                leaderboard.intent.getStringExtra(Games.LocalLeaderboards.EXTRA_LEADERBOARD_ID));
        // The second Games log entry must be the best-score upload carrying the stored 1500.
        assertEquals("leaderboard poker_leader_board best score 1500",
                ShadowLog.getLogsForTag("Games").get(1).msg);
        // Reconnecting on its own must not open the leaderboard again.
        settings.getApiClient().disconnect();
        settings.getApiClient().connect();
        idle();
        assertNull(shadowOf(settings).getNextStartedActivityForResult());

        // While connected, a click opens the leaderboard right away.
        settings.findViewById(R.id.leaderBoardsButton).performClick();
        assertEquals(111, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        idle();
    }

    @Test
    public void privacyOpensThePolicyInABrowser() {
        settings.findViewById(R.id.privacy).performClick();
        idle();
        // The policy opens as an ACTION_VIEW on an https address.
        Intent browse = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https", browse.getData().getScheme());
    }
}

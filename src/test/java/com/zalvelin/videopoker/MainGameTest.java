/*
 * Plays full rounds on MainGameActivity. Dealing takes the bet and tapping cards holds them. The
 * second deal replaces the rest and ranks the hand, and collecting pays the win into the balance
 * and the stored records. Each test clicks a view and then idles the main looper, so posted work
 * finishes before views, DataHolder and PreferenceUtil are read. The idle and latestToast helpers
 * are reused by the other test classes in this package.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.view.DrawCardView;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;
import com.zalvelin.videopoker.util.winlogic.RankHandUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    /**
     * Card view ids in table order; entry i of cards() is always the view for this array's entry
     * i.
     */
    private static final int[] CARD_IDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};

    private MainGameActivity activity;

    @Before
    public void startGame() {
        DataHolder.getInstance().setGameState(MainGameActivity.GameState.DEFAULT);
        // Game state is reset in the shared DataHolder, so each test starts at the deal step
        // rather than inside a leftover draw.
        activity = Robolectric.buildActivity(MainGameActivity.class).setup().get();
    }

    /**
     * Clicks, then idles, so assertions see the state after the click's posted work has run.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Advancing the main looper by one second runs posted work and any delayed work due within
     * that second.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<DrawCardView> cards() {
        List<DrawCardView> cards = new ArrayList<>();
        for (int id : CARD_IDS) {
            cards.add((DrawCardView) activity.findViewById(id));
        }
        return cards;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the TextView with id text from the latest toast's custom view; it throws a
     * NullPointerException if no toast was shown.
     */
    static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void dealHoldAndDrawRanksTheHand() {
        // Dealing takes the 5-chip bet, 1000 - 5 = 995, and moves the game to DRAW1 with every
        // card face up.
        click(R.id.dealButton);
        assertEquals("995", text(R.id.coinsView));
        assertEquals(MainGameActivity.GameState.DRAW1, DataHolder.getInstance().getGameState());
        List<CardModel> dealt = new ArrayList<>();
        for (DrawCardView card : cards()) {
            assertEquals(1f, card.findViewById(R.id.cardFront).getAlpha(), 0f);
            dealt.add(card.getCardModel());
        }

        // Holds card 0, then taps card 3 three times. Its indicator goes 1, 0, 1, so an odd number
        // of taps leaves the card held.
        cards().get(0).performClick();
        idle();
        for (int tap = 0; tap < 3; tap++) {
            cards().get(3).performClick();
            idle();
            assertEquals(tap % 2 == 0 ? 1f : 0f, cards().get(3).findViewById(R.id.selectedIndicator).getAlpha(), 0f);
        }
        assertEquals(1f, cards().get(0).findViewById(R.id.selectedIndicator).getAlpha(), 0f);
        assertEquals(1f, cards().get(3).findViewById(R.id.selectedIndicator).getAlpha(), 0f);
        assertEquals(0f, cards().get(1).findViewById(R.id.selectedIndicator).getAlpha(), 0f);

        // The draw keeps the held cards as the same objects and replaces the others with different
        // cards.
        click(R.id.dealButton);
        List<CardModel> drawn = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CardModel card = cards().get(i).getCardModel();
            drawn.add(card);
            if (i == 0 || i == 3) {
                assertSame(dealt.get(i), card);
            } else {
                assertNotEquals(dealt.get(i), card);
            }
        }
        // Ranks the drawn hand here to know what the game should have counted: one hand of this
        // rank and one hand played.
        WinningValues rank = RankHandUtil.rankHand(drawn);
        assertEquals(MainGameActivity.GameState.DRAW2, DataHolder.getInstance().getGameState());
        assertEquals(1, PreferenceUtil.get().getNumberOfWinningValues(rank));
        assertEquals(1, PreferenceUtil.get().getSavedHandsPlayed());
        // The coins stay at 995 after the draw, because a win is paid only on collect.
        assertEquals("995", text(R.id.coinsView));
        boolean won = rank != WinningValues.LOSE;
        // The collect button shows exactly when the rank is a win, and a win also toasts the
        // hand's name.
        assertEquals(won, activity.findViewById(R.id.collectButton).getVisibility() == View.VISIBLE);
        if (won) {
            assertEquals(activity.getString(rank.getNameResId()), latestToast());
        }
    }

    @Test
    public void collectPaysFactorTimesBetKeepsTheRecordAndShowsAnAd() {
        // The full house is set directly without a deal, so no bet is taken; that is why
        // collecting ends at 1035.
        activity.evaluateHand(WinningValues.FULL_HOUSE);
        idle();
        assertEquals("Full house", latestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.collectButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gambleButton).getVisibility());

        ((ViewGroup) activity.findViewById(R.id.chipContainer)).getChildAt(1).performClick();
        // The second chip is picked before collecting, yet the payout is 35, the full house row of
        // the pay scale, so 1000 + 35 = 1035.
        click(R.id.collectButton);
        assertEquals("1035", text(R.id.coinsView));
        assertEquals(1035, PreferenceUtil.get().getBalance());
        // 35 becomes the best single-hand win, and 1035 the highest chip count.
        assertEquals(35, PreferenceUtil.get().getMaxCoinsFromHand());
        assertEquals(1035, PreferenceUtil.get().getMaxChips());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.collectButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dealButton).getVisibility());
        // Collecting logs exactly one entry under the Ads tag.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void soundIndicatorTogglesAndKeepsTheChoice() {
        View indicator = activity.findViewById(R.id.soundIndicator);
        // Sound starts on, and one click turns it off in both the preferences and DataHolder.
        assertTrue(indicator.isSelected());
        indicator.performClick();
        assertFalse(indicator.isSelected());
        assertFalse(PreferenceUtil.get().isSoundOn());
        assertFalse(DataHolder.getInstance().isPlaySound());
        // Turns sound back on in the DataHolder singleton, since none of the setup methods shown
        // reset its sound flag.
        DataHolder.getInstance().setPlaySound(true);
    }
}

/*
 * Plays the double-up gamble end to end. MainGameActivity produces a win and starts
 * DoubleUpActivity for a result. The test then fixes the single card the gamble will draw and
 * checks the win, the banked coins and the records. Finally it hands the result back to the game.
 * The shared DeckHolder list of double-up cards is replaced before each DoubleUpActivity is built,
 * so the outcome of each guess is known in advance, and a separate test checks the static rule
 * that decides high and low guesses.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.MainGameTest.idle;
import static com.zalvelin.videopoker.MainGameTest.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelin.videopoker.cards.DeckHolder;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.fragments.DoubleUpFragment;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoubleUpTest {

    /**
     * The game that started the gamble, kept so the gamble's result can be delivered back to it.
     */
    private MainGameActivity game;
    /**
     * The recorded start request for DoubleUpActivity; its intent builds the gamble screen, and
     * its request code is checked.
     */
    private ShadowActivity.IntentForResult doubleUpIntent;

    /**
     * A three of a kind at bet 10 pays 20. The player raises the next bet, which leaves the win as
     * it is, and gambles it on a deck of one card.
     */
    @Before
    public void gambleAWinOf20() {
        // evaluateHand sets the three of a kind directly, without a deal, so the round can go
        // straight to the gamble.
        DataHolder.getInstance().setGameState(MainGameActivity.GameState.DEFAULT);
        PreferenceUtil.get().setBet(10);
        game = Robolectric.buildActivity(MainGameActivity.class).setup().get();
        game.evaluateHand(WinningValues.THREE_OF_A_KIND);
        idle();
        ((ViewGroup) game.findViewById(R.id.chipContainer)).getChildAt(0).performClick();
        // The gamble button must start DoubleUpActivity for a result; Robolectric records that
        // request rather than launching the activity.
        click(game, R.id.gambleButton);
        doubleUpIntent = shadowOf(game).getNextStartedActivityForResult();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Empties the list DeckHolder hands out and leaves only onlyCard in it, so the activity built
     * from the recorded intent draws that card for the first guess.
     */
    private DoubleUpActivity startDoubleUp(CardModel onlyCard) {
        List<CardModel> deck = DeckHolder.getInstance().getDoubleCards();
        deck.clear();
        deck.add(onlyCard);
        return Robolectric.buildActivity(DoubleUpActivity.class, doubleUpIntent.intent).setup().get();
    }

    @Test
    public void rightGuessDoublesHalfIsBankedAndCollectReturns() {
        // 1000 is the request code the game uses for the gamble.
        assertEquals(1000, doubleUpIntent.requestCode);
        // Hearts 9 counts as high, so the high guess wins.
        DoubleUpActivity doubleUp = startDoubleUp(new CardModel(CardModel.HEARTS, 9));
        assertEquals("Three of a kind", text(doubleUp, R.id.winName));
        assertEquals("20 chips", text(doubleUp, R.id.currentWin));
        assertEquals("1000", text(doubleUp, R.id.currentCoins));

        // A right guess doubles 20 to 40. Half then banks 20, giving 1000 + 20 = 1020, and leaves
        // 20 at stake. Collect adds the rest: 1020 + 20 = 1040.
        click(doubleUp, R.id.highButton);
        assertEquals("40 chips", text(doubleUp, R.id.currentWin));
        click(doubleUp, R.id.halfButton);
        assertEquals("20 chips", text(doubleUp, R.id.currentWin));
        assertEquals("1020", text(doubleUp, R.id.currentCoins));
        click(doubleUp, R.id.collectButton);
        assertEquals("1040", text(doubleUp, R.id.currentCoins));
        // After collecting, the guess buttons are disabled and the screen finishes.
        assertFalse(doubleUp.findViewById(R.id.highButton).isEnabled());
        assertTrue(doubleUp.isFinishing());
        // One right guess becomes the cards-guessed record, and the 40 reached before halving
        // counts as the most coins from one hand.
        assertEquals(1, PreferenceUtil.get().getMaxCardsGuessed());
        assertEquals(40, PreferenceUtil.get().getMaxCoinsFromHand());

        // Even with RESULT_CANCELED and no data, the game must show 1040 and go back to dealing,
        // with the gamble button hidden.
        shadowOf(game).receiveResult(doubleUpIntent.intent, Activity.RESULT_CANCELED, null);
        assertEquals("1040", text(game, R.id.coinsView));
        assertEquals(View.VISIBLE, game.findViewById(R.id.dealButton).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.gambleButton).getVisibility());
    }

    @Test
    public void wrongGuessLosesTheWin() {
        // Spades 3 counts as low, so guessing high loses the whole 20 at stake.
        DoubleUpActivity doubleUp = startDoubleUp(new CardModel(CardModel.SPADES, 3));
        click(doubleUp, R.id.highButton);
        assertEquals("0 chips", text(doubleUp, R.id.currentWin));
        assertEquals("You lost the coins", latestToast());
        assertTrue(doubleUp.isFinishing());
        // Nothing was banked, so the balance stays at 1000 and no guessed card is recorded.
        assertEquals(1000, PreferenceUtil.get().getBalance());
        assertEquals(0, PreferenceUtil.get().getMaxCardsGuessed());
    }

    @Test
    public void highIsEightToKingLowIsAceToSixJokerWinsBoth() {
        // Ranks 8 to 13 are high and ranks 1 to 6 are low, so an ace counts low here, and a joker
        // is right for either guess.
        assertTrue(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 8), true));
        assertTrue(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 13), true));
        assertFalse(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 6), true));
        assertFalse(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 1), true));
        assertTrue(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 1), false));
        assertTrue(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 6), false));
        assertFalse(DoubleUpFragment.isGuessRight(new CardModel(CardModel.CLUBS, 8), false));
        assertTrue(DoubleUpFragment.isGuessRight(CardModel.generateJoker(), true));
        assertTrue(DoubleUpFragment.isGuessRight(CardModel.generateJoker(), false));
    }
}

/*
 * Robolectric tests of betting on the game screen. They check that chip taps raise the bet and
 * send a chip flying, that chips which would pass the balance are disabled, that the bet screen
 * offers only bets the balance covers, and that dealing with too little balance opens the shop.
 * Each test saves a balance before building MainGameActivity. resetGame puts the DataHolder state
 * back to DEFAULT before each test, since that state lives in a static instance.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.MainGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.ui.activity.BetActivity;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetTest {

    @Before
    public void resetGame() {
        DataHolder.getInstance().setGameState(MainGameActivity.GameState.DEFAULT);
    }

    private MainGameActivity startGame(long balance) {
        // The balance is saved before the activity is built, so the chips' enabled states reflect
        // it from the start.
        PreferenceUtil.get().setBalance(balance);
        return Robolectric.buildActivity(MainGameActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chipRaisesTheBetAndFliesToIt() {
        MainGameActivity activity = startGame(1000);
        ViewGroup chips = activity.findViewById(R.id.chipContainer);
        ViewGroup flyingChips = activity.findViewById(R.id.chipAnimationView);
        // The second child in the layout is the 10 chip.
        TextView chip10 = (TextView) chips.getChildAt(1);
        assertEquals("10", chip10.getText().toString());

        chip10.performClick();
        // The bet was 5 before the tap, so adding 10 gives 15.
        assertEquals("Bet: 15", text(activity, R.id.betView));
        assertEquals(15, PreferenceUtil.get().getBet());
        // The flying chip stays in the overlay until its animation ends.
        assertEquals(1, flyingChips.getChildCount());
        assertTrue(activity.findViewById(R.id.dealButton).isEnabled());
        // Running pending work finishes the flight, and its end action removes the chip.
        idle();
        assertEquals(0, flyingChips.getChildCount());
    }

    @Test
    public void chipPastTheBalanceIsRefused() {
        MainGameActivity activity = startGame(12);
        ViewGroup chips = activity.findViewById(R.id.chipContainer);
        // With a balance of 12 and a bet of 5, the 5 chip fits (5 + 5 = 10 ≤ 12), but the 10 chip
        // would need 15.
        assertTrue(chips.getChildAt(0).isEnabled());
        assertFalse(chips.getChildAt(1).isEnabled());

        chips.getChildAt(1).performClick();
        // The refused chip leaves both the saved bet and the label unchanged.
        assertEquals(5, PreferenceUtil.get().getBet());
        assertEquals("Bet: 5", text(activity, R.id.betView));
    }

    @Test
    public void betScreenOffersWhatTheBalanceCovers() {
        MainGameActivity game = startGame(120);
        game.findViewById(R.id.betView).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(BetActivity.class.getName(), intent.getComponent().getClassName());

        BetActivity bets = Robolectric.buildActivity(BetActivity.class, intent).setup().get();
        // A balance of 120 covers a bet of 100 but not 250 or 1000.
        assertTrue(bets.findViewById(R.id.bet100).isEnabled());
        assertFalse(bets.findViewById(R.id.bet250).isEnabled());
        assertFalse(bets.findViewById(R.id.bet1000).isEnabled());
        bets.findViewById(R.id.bet25).performClick();
        idle();
        assertTrue(bets.isFinishing());
        // The chosen bet reaches the game's label through PreferenceUtil rather than through a
        // result intent.
        assertEquals("Bet: 25", text(game, R.id.betView));

        // A second bet screen closed with the back button keeps the earlier choice of 25.
        BetActivity again = Robolectric.buildActivity(BetActivity.class, intent).setup().get();
        again.findViewById(R.id.backButton).performClick();
        idle();
        assertTrue(again.isFinishing());
        assertEquals(25, PreferenceUtil.get().getBet());
    }

    @Test
    public void dealWithoutChipsOpensTheShop() {
        // A balance of 3 is below the starting bet of 5, so the deal cannot go ahead.
        MainGameActivity activity = startGame(3);
        activity.findViewById(R.id.dealButton).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        // Nothing is charged, and the game stays idle with the chips still usable.
        assertEquals(3, PreferenceUtil.get().getBalance());
        assertEquals(MainGameActivity.GameState.DEFAULT, DataHolder.getInstance().getGameState());
        assertTrue(activity.findViewById(R.id.chipContainer).isEnabled());
    }
}

/*
 * Ranks five-card hands with RankHandUtil.rankHand and compares each result with the expected
 * WinningValues. The first set of hands has no joker, and the second has one joker filling a gap.
 * Cards are given in mixed order, so the checks also show that position in the hand does not
 * matter.
 */
package com.zalvelin.videopoker.util.winlogic;

import static com.zalvelin.videopoker.domain.CardModel.CLUBS;
import static com.zalvelin.videopoker.domain.CardModel.DIAMONDS;
import static com.zalvelin.videopoker.domain.CardModel.HEARTS;
import static com.zalvelin.videopoker.domain.CardModel.SPADES;
import static com.zalvelin.videopoker.util.WinningValues.FIVE_OF_A_KIND;
import static com.zalvelin.videopoker.util.WinningValues.FLUSH;
import static com.zalvelin.videopoker.util.WinningValues.FULL_HOUSE;
import static com.zalvelin.videopoker.util.WinningValues.HIGH_PAIR;
import static com.zalvelin.videopoker.util.WinningValues.LOSE;
import static com.zalvelin.videopoker.util.WinningValues.NATURAL_ROYAL_FLUSH;
import static com.zalvelin.videopoker.util.WinningValues.POKER;
import static com.zalvelin.videopoker.util.WinningValues.ROYAL_FLUSH;
import static com.zalvelin.videopoker.util.WinningValues.STRAIGHT;
import static com.zalvelin.videopoker.util.WinningValues.STRAIGHT_FLUSH;
import static com.zalvelin.videopoker.util.WinningValues.THREE_OF_A_KIND;
import static com.zalvelin.videopoker.util.WinningValues.TWO_PAIR;
import static org.junit.Assert.assertEquals;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.WinningValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankHandUtilTest {

    /**
     * JOKER_VALUE serves as both the joker's suit and its rank.
     */
    private static final int J = CardModel.JOKER_VALUE;

    /** Pairs of suit and rank; J J is the joker. */
    private static void assertRank(WinningValues expected, int... suitRankPairs) {
        List<CardModel> cards = new ArrayList<>();
        for (int i = 0; i < suitRankPairs.length; i += 2) {
            cards.add(new CardModel(suitRankPairs[i], suitRankPairs[i + 1]));
        }
        assertEquals(expected, RankHandUtil.rankHand(cards));
    }

    @Test
    public void plainHands() {
        // The ace counts high in A, 10, J, Q, K and low in A, 2, 3, 4, 5.
        assertRank(NATURAL_ROYAL_FLUSH, HEARTS, 12, HEARTS, 1, HEARTS, 13, HEARTS, 10, HEARTS, 11);
        assertRank(STRAIGHT_FLUSH, SPADES, 5, SPADES, 6, SPADES, 9, SPADES, 7, SPADES, 8);
        assertRank(POKER, SPADES, 4, HEARTS, 4, CLUBS, 9, DIAMONDS, 4, CLUBS, 4);
        assertRank(FULL_HOUSE, SPADES, 3, HEARTS, 9, CLUBS, 9, DIAMONDS, 3, CLUBS, 9);
        assertRank(FLUSH, CLUBS, 2, CLUBS, 9, CLUBS, 13, CLUBS, 5, CLUBS, 7);
        assertRank(STRAIGHT, CLUBS, 1, HEARTS, 10, CLUBS, 12, SPADES, 11, CLUBS, 13);
        assertRank(STRAIGHT, CLUBS, 3, HEARTS, 1, CLUBS, 2, SPADES, 5, CLUBS, 4);
        assertRank(THREE_OF_A_KIND, CLUBS, 8, HEARTS, 2, DIAMONDS, 8, SPADES, 8, CLUBS, 11);
        assertRank(TWO_PAIR, CLUBS, 8, HEARTS, 2, DIAMONDS, 8, SPADES, 2, CLUBS, 11);
        // A pair pays only from kings up, with aces counted high: kings and aces give HIGH_PAIR,
        // while queens lose.
        assertRank(HIGH_PAIR, CLUBS, 13, HEARTS, 2, DIAMONDS, 13, SPADES, 6, CLUBS, 11);
        assertRank(HIGH_PAIR, CLUBS, 1, HEARTS, 2, DIAMONDS, 1, SPADES, 6, CLUBS, 11);
        assertRank(LOSE, CLUBS, 12, HEARTS, 2, DIAMONDS, 12, SPADES, 6, CLUBS, 11);
        assertRank(LOSE, CLUBS, 1, HEARTS, 2, DIAMONDS, 4, SPADES, 6, CLUBS, 11);
    }

    @Test
    public void jokerHands() {
        // The joker turns four nines into five of a kind.
        assertRank(FIVE_OF_A_KIND, SPADES, 9, HEARTS, 9, J, J, DIAMONDS, 9, CLUBS, 9);
        // A royal completed by the joker ranks ROYAL_FLUSH, not NATURAL_ROYAL_FLUSH, whether the
        // joker fills the ace, ten, jack or king.
        assertRank(ROYAL_FLUSH, HEARTS, 10, HEARTS, 11, J, J, HEARTS, 12, HEARTS, 13);
        assertRank(ROYAL_FLUSH, HEARTS, 1, HEARTS, 11, J, J, HEARTS, 12, HEARTS, 13);
        assertRank(ROYAL_FLUSH, HEARTS, 1, HEARTS, 10, J, J, HEARTS, 12, HEARTS, 13);
        assertRank(ROYAL_FLUSH, HEARTS, 1, HEARTS, 10, J, J, HEARTS, 11, HEARTS, 12);
        assertRank(ROYAL_FLUSH, DIAMONDS, 1, DIAMONDS, 10, J, J, DIAMONDS, 11, DIAMONDS, 13);
        // The joker fills the gap in 4, 5, _, 7, 8 as a 6, giving a straight flush.
        assertRank(STRAIGHT_FLUSH, CLUBS, 4, CLUBS, 5, J, J, CLUBS, 7, CLUBS, 8);
        assertRank(POKER, CLUBS, 4, SPADES, 4, J, J, HEARTS, 4, CLUBS, 8);
        // Two pairs plus the joker make a full house rather than TWO_PAIR.
        assertRank(FULL_HOUSE, CLUBS, 4, SPADES, 4, J, J, HEARTS, 8, CLUBS, 8);
        assertRank(FLUSH, CLUBS, 2, CLUBS, 5, J, J, CLUBS, 9, CLUBS, 12);
        assertRank(STRAIGHT, CLUBS, 5, SPADES, 7, J, J, HEARTS, 8, CLUBS, 9);
        // A, J, Q, K of mixed suits plus the joker is a straight, with the joker as the 10.
        assertRank(STRAIGHT, CLUBS, 1, SPADES, 12, J, J, HEARTS, 11, CLUBS, 13);
        assertRank(THREE_OF_A_KIND, CLUBS, 6, SPADES, 6, J, J, HEARTS, 2, CLUBS, 11);
        // The joker pairs with a king or an ace for HIGH_PAIR, but when the highest card is a
        // queen the hand loses.
        assertRank(HIGH_PAIR, CLUBS, 13, SPADES, 6, J, J, HEARTS, 2, CLUBS, 11);
        assertRank(HIGH_PAIR, CLUBS, 1, SPADES, 6, J, J, HEARTS, 3, CLUBS, 11);
        assertRank(LOSE, CLUBS, 12, SPADES, 6, J, J, HEARTS, 2, CLUBS, 9);
    }
}

/*
 * Ranks a video-poker hand that holds a joker, given only the other four cards as ascending ranks
 * and their colors, as RankHandUtil passes them after cutting the joker off the sorted array.
 * rankHand tries the checks from the best hand down and returns the first that matches. Each
 * helper therefore only tests whether four cards plus one wild card can reach its own hand, not
 * whether a better hand exists. The helpers share no state and read indexes 0 to 3, relying on the
 * ascending order to put equal ranks side by side.
 */
package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.WinningValues;

public class JokerWinLogic {

    /**
     * The order of the checks sets the priority: ranks 7,7,7,7 would also pass isPoker and
     * isFullHouse, but isFiveOfAKind catches them first. Each result is compared only to its own
     * winning constant, so when isStraightFlush returns FLUSH or STRAIGHT, control falls through
     * to the later checks.
     */
    public static WinningValues rankHand(int[] colors, int[] numbers) {
        Alog.d("KAj joker");
        if (isFiveOfAKind(numbers) == WinningValues.FIVE_OF_A_KIND) {
            return WinningValues.FIVE_OF_A_KIND;
        } else if (isRoyalFlush(colors, numbers) == WinningValues.ROYAL_FLUSH) {
            return WinningValues.ROYAL_FLUSH;
        } else if (isStraightFlush(colors, numbers) == WinningValues.STRAIGHT_FLUSH) {
            return WinningValues.STRAIGHT_FLUSH;
        } else if (isPoker(numbers) == WinningValues.POKER) {
            return WinningValues.POKER;
        } else if (isFullHouse(numbers) == WinningValues.FULL_HOUSE) {
            return WinningValues.FULL_HOUSE;
        } else if (isFlush(colors) == WinningValues.FLUSH) {
            return WinningValues.FLUSH;
        } else if (isStraight(numbers) == WinningValues.STRAIGHT) {
            return WinningValues.STRAIGHT;
        } else if (isThreeOfAKind(numbers) == WinningValues.THREE_OF_A_KIND) {
            return WinningValues.THREE_OF_A_KIND;
        } else if (isHighPair(numbers)) {
            return WinningValues.HIGH_PAIR;
        } else {
            return WinningValues.LOSE;
        }
    }

    /**
     * The joker pairs with the highest card: an ace or a king makes a high pair.
     */
    public static boolean isHighPair(int[] numbers) {
        // Sorting puts an ace (rank 1) at index 0 and a king (13) at index 3 whenever either is
        // held, so the two ends are enough; 2,5,9,13 pairs the king with the joker.
        if (numbers[0] == 1 || numbers[3] == 13) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any pair plus the joker.
     */
    public static WinningValues isThreeOfAKind(int[] numbers) {
        // In sorted ranks any pair is two neighbours, so the three adjacent comparisons cover
        // every pair; 4,8,8,11 matches at indexes 1 and 2.
        if (numbers[0] == (numbers[1])) {
            return WinningValues.THREE_OF_A_KIND;
        } else if (numbers[2] == numbers[1]) {
            return WinningValues.THREE_OF_A_KIND;
        } else if (numbers[2] == numbers[3]) {
            return WinningValues.THREE_OF_A_KIND;
        }
        return WinningValues.LOSE;
    }

    /**
     * Four sorted cards that form a straight with at most one gap filled by the joker.
     */
    public static WinningValues isStraight(int[] numbers) {
        // The first three branches allow a one-rank gap at a single position for the joker to
        // fill, so 3,5,6,7 needs a 4. The fourth branch takes four consecutive ranks, and the
        // joker extends either end. A repeated rank gives a difference of 0, so a paired hand
        // never passes.
        if (numbers[0] == (numbers[1] - 2) &&
                (numbers[1] == numbers[2] - 1 &&
                        (numbers[2] == numbers[3] - 1))) {
            return WinningValues.STRAIGHT;
        } else if (numbers[0] == numbers[1] - 1 &&
                numbers[1] == (numbers[2] - 2) &&
                numbers[2] == numbers[3] - 1) {
            return WinningValues.STRAIGHT;
        } else if (numbers[0] == numbers[1] - 1 &&
                numbers[1] == numbers[2] - 1 &&
                numbers[2] == (numbers[3] - 2)) {
            return WinningValues.STRAIGHT;
        } else if (numbers[0] == numbers[1] - 1 &&
                numbers[1] == numbers[2] - 1 &&
                numbers[2] == numbers[3] - 1) {
            return WinningValues.STRAIGHT;
        } else if (numbers[0] == 1) {
            if (numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 12) {
                return WinningValues.STRAIGHT;
            } else if (numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 13) {
                return WinningValues.STRAIGHT;
            } else if (numbers[1] == 11 && numbers[2] == 12 && numbers[3] == 13) {
                return WinningValues.STRAIGHT;
            } else if (numbers[1] == 10 && numbers[2] == 12 && numbers[3] == 13) {
                return WinningValues.STRAIGHT;
            }
        }
        return WinningValues.LOSE;
    }

    /**
     * C1 = C2 = C3 = C4
     */
    public static WinningValues isFlush(int[] colors) {
        int firstColor = colors[0];
        // Reads every entry of colors, so it checks whatever length it is given.
        for (int c : colors) {
            if (c != firstColor) {
                return WinningValues.LOSE;
            }
        }
        return WinningValues.FLUSH;
    }

    /**
     * Two pairs plus the joker.
     * P1 = P2 && P3 = P4
     */
    public static WinningValues isFullHouse(int[] numbers) {
        // Reached only after four and three equal ranks were ruled out, so this means two distinct
        // pairs and the joker lifts one of them; 5,5,9,9 is a full house.
        if (numbers[0] == numbers[1] && numbers[2] == numbers[3]) {
            return WinningValues.FULL_HOUSE;
        } else {
            return WinningValues.LOSE;
        }
    }

    /**
     * Three of a kind plus the joker.
     */
    public static WinningValues isPoker(int[] numbers) {
        // After sorting, three equal ranks can only fill indexes 0 to 2 or 1 to 3.
        if (numbers[0] == numbers[1] && numbers[1] == numbers[2])
            return WinningValues.POKER;
        else if (numbers[1] == numbers[2] && numbers[1] == numbers[3])
            return WinningValues.POKER;
        else
            return WinningValues.LOSE;

    }

    public static WinningValues isStraightFlush(int[] colors, int[] numbers) {
        boolean straight = isStraight(numbers) == WinningValues.STRAIGHT;
        boolean flush = isFlush(colors) == WinningValues.FLUSH;
        if (straight && flush)
            return WinningValues.STRAIGHT_FLUSH;
        else if (flush)
            return WinningValues.FLUSH;
        else if (straight)
            return WinningValues.STRAIGHT;
        else
            return WinningValues.LOSE;
    }

    /**
     * P1 = 10 P2 = 11 P3 = 12 P4 = 13 (null 69) OR
     * P1 = 1 P2 = 10 P3 = 12 P4 = 13 OR
     * P1 = 1 P2 = 10 P3 = 11 P4 = 12 OR
     * P1 = 1 P2 = 11 P3 = 12 P4 = 13 OR
     * P1 = 1 P2 = 10 P3 = 11 P4 = 13
     */
    public static WinningValues isRoyalFlush(int[] colors, int[] numbers) {
        // A mixed-color hand returns LOSE before any rank pattern is read. In the first pattern,
        // 10 to king, the joker stands in for the ace. The other four patterns hold the ace as 1
        // with three of 10 to 13.
        boolean flush = isFlush(colors) == WinningValues.FLUSH;
        if (!flush)
            return WinningValues.LOSE;
        if (numbers[0] == 10 && numbers[1] == 11 && numbers[2] == 12 && numbers[3] == 13)
            return WinningValues.ROYAL_FLUSH;
        else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 12 && numbers[3] == 13)
            return WinningValues.ROYAL_FLUSH;
        else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 12)
            return WinningValues.ROYAL_FLUSH;
        else if (numbers[0] == 1 && numbers[1] == 11 && numbers[2] == 12 && numbers[3] == 13)
            return WinningValues.ROYAL_FLUSH;
        else if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 13)
            return WinningValues.ROYAL_FLUSH;
        else
            return WinningValues.LOSE;
    }


    /**
     * P1 = p2 =p3= p4
     */
    public static WinningValues isFiveOfAKind(int[] numbers) {
        if (numbers[0] == numbers[1] && numbers[1] == numbers[2] && numbers[2] == numbers[3])
            return WinningValues.FIVE_OF_A_KIND;
        else
            return WinningValues.LOSE;
    }

}

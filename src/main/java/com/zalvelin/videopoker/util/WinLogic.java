/*
 * Ranks a five-card hand from its suits and rank numbers, where 1 is the ace, as the royal flush
 * check shows. Each check compares neighbouring entries of numbers, so equal ranks must sit next
 * to each other, as in ascending order. The ace counts as low except in the run 1, 10, 11, 12, 13.
 * rankHand tries the checks from highest to lowest value and returns the first match, so a hand
 * that fits several gets the stronger result.
 */
package com.zalvelin.videopoker.util;

public class WinLogic {

    private static boolean isKingsOrBetter(int[] numbers) {
        // Only a pair of 1s at the front or a pair of 13s at the back counts. For example,
        // {1,1,4,7,9} and {2,5,8,13,13} qualify, but {2,5,5,8,9} does not.
        boolean isTwoLow = numbers[0] == numbers[1] && numbers[1] == 1;
        boolean isTwoHigh = numbers[3] == numbers[4] && numbers[4] == 13;

        return (isTwoLow || isTwoHigh);
    }

    public static WinningValues isTwoPair(int[] numbers) {

        // Covers the three places two pairs can sit in five sorted entries: AABBx, AAxBB and
        // xAABB. For example, {3,3,5,9,9} matches the second.
        if (numbers[0] == numbers[1]) {
            if (numbers[2] == numbers[3]) {
                return WinningValues.TWO_PAIR;
            } else if (numbers[3] == numbers[4]) {
                return WinningValues.TWO_PAIR;
            }
        } else if (numbers[1] == numbers[2] && numbers[3] == numbers[4]) {
            return WinningValues.TWO_PAIR;
        }

        return WinningValues.LOSE;
    }

    public static WinningValues isThreeOfAKind(int[] numbers) {

        // A triple can start at index 0, 1 or 2. For example, {4,6,6,6,9} matches the middle case.
        if (numbers[0] == numbers[1] && numbers[1] == numbers[2]) {
            return WinningValues.THREE_OF_A_KIND;
        } else if (numbers[1] == numbers[2] && numbers[2] == numbers[3]) {
            return WinningValues.THREE_OF_A_KIND;
        } else if (numbers[2] == numbers[3] && numbers[3] == numbers[4]) {
            return WinningValues.THREE_OF_A_KIND;
        }

        return WinningValues.LOSE;
    }

    /**
     * Row of 5 regardless of suit.
     *
     * @param numbers
     */
    public static WinningValues isStraight(int[] numbers) {
        boolean startsWithAce = false;

        // An ace at the front allows the ace-high run 1, 10, 11, 12, 13, which the step-by-one
        // check below can't detect.
        if (numbers[0] == 1) {
            startsWithAce = true;
        }

        if (startsWithAce && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 12 && numbers[4] == 13) {
            return WinningValues.STRAIGHT;
        }

        // Each entry must be exactly one above the one before. For example, {5,6,7,8,9} passes,
        // while {5,6,7,8,10} fails at the last step.
        if (numbers[0] == numbers[1] - 1 && numbers[1] == numbers[2] - 1 && numbers[2] == numbers[3] - 1 && numbers[3] == numbers[4] - 1) {
            return WinningValues.STRAIGHT;
        }

        return WinningValues.LOSE;
    }

    /**
     * All 5 cards have the same suit.
     *
     * @param suits
     */
    public static WinningValues isFlush(int[] suits) {
        // Every entry must equal the first. An empty array throws at suits[0].
        int firstSuit = suits[0];

        for (int i : suits) {
            if (i != firstSuit) {
                return WinningValues.LOSE;
            }
        }

        return WinningValues.FLUSH;
    }

    public static WinningValues isFullHouse(int[] numbers) {

        // Matches a triple then a pair (AAABB) or a pair then a triple (AABBB). For example,
        // {2,2,9,9,9} matches the second.
        if (numbers[0] == numbers[1] && numbers[1] == numbers[2]) {
            if (numbers[3] == numbers[4]) {
                return WinningValues.FULL_HOUSE;
            }
        }

        if (numbers[2] == numbers[3] && numbers[3] == numbers[4]) {
            if (numbers[0] == numbers[1]) {
                return WinningValues.FULL_HOUSE;
            }
        }

        return WinningValues.LOSE;
    }

    public static WinningValues isPoker(int[] numbers) {

        // Four equal values fill either indices 0 to 3 or indices 1 to 4. For example, {5,5,5,5,9}
        // matches the first and {2,9,9,9,9} the second.
        if (numbers[0] == numbers[1]) {
            if (numbers[0] == numbers[2] && numbers[0] == numbers[3]) {
                return WinningValues.POKER;
            }
        }

        if (numbers[1] == numbers[2] && numbers[2] == numbers[3] && numbers[3] == numbers[4]) {
            return WinningValues.POKER;
        }

        return WinningValues.LOSE;
    }

    /**
     * If is straight and flush.
     *
     * @param suits
     * @param numbers
     */
    public static WinningValues isStraightFlush(int[] suits, int[] numbers) {

        // Straight and flush are tested separately, so this method can also report FLUSH or
        // STRAIGHT alone. rankHand only uses the STRAIGHT_FLUSH result.
        boolean isStraight = isStraight(numbers) == WinningValues.STRAIGHT;
        boolean isFlush = isFlush(suits) == WinningValues.FLUSH;

        if (isStraight && isFlush) {
            return WinningValues.STRAIGHT_FLUSH;
        }
        if (isFlush) {
            return WinningValues.FLUSH;
        }
        if (isStraight) {
            return WinningValues.STRAIGHT;
        }

        return WinningValues.LOSE;
    }

    /**
     * If is flush and 1, 10, 11, 12, 13 (royal flush)
     *
     * @param suits
     * @param numbers
     */
    public static WinningValues isRoyalFlush(int[] suits, int[] numbers) {
        boolean isRoyalFlush = false;
        boolean isFlush = isFlush(suits) == WinningValues.FLUSH;

        // Needs exactly the values 1, 10, 11, 12, 13 in that order, with one suit throughout.
        if (numbers[0] == 1 && numbers[1] == 10 && numbers[2] == 11 && numbers[3] == 12 && numbers[4] == 13 && isFlush) {
            isRoyalFlush = true;
        }

        if (isRoyalFlush) {
            return WinningValues.NATURAL_ROYAL_FLUSH;
        }
        return WinningValues.LOSE;
    }

    public static WinningValues rankHand(final int[] originSuits, final int[] originOrder) {
        Alog.d("bez joker");

        // Checked first because the royal run also passes isStraight's ace case, and would
        // otherwise come back as a straight flush.
        if (isRoyalFlush(originSuits, originOrder) == WinningValues.NATURAL_ROYAL_FLUSH) {
            return WinningValues.NATURAL_ROYAL_FLUSH;
        }

        if (isStraightFlush(originSuits, originOrder) == WinningValues.STRAIGHT_FLUSH) {
            return WinningValues.STRAIGHT_FLUSH;
        }

        if (isPoker(originOrder) == WinningValues.POKER) {
            return WinningValues.POKER;
        }

        if (isFullHouse(originOrder) == WinningValues.FULL_HOUSE) {
            return WinningValues.FULL_HOUSE;
        }

        if (isFlush(originSuits) == WinningValues.FLUSH) {
            return WinningValues.FLUSH;
        }

        if (isStraight(originOrder) == WinningValues.STRAIGHT) {
            return WinningValues.STRAIGHT;
        }

        if (isThreeOfAKind(originOrder) == WinningValues.THREE_OF_A_KIND) {
            return WinningValues.THREE_OF_A_KIND;
        }

        // isTwoPair also matches a full house such as {3,3,3,9,9} and four of a kind such as
        // {5,5,5,5,9}, so it must stay after those checks.
        if (isTwoPair(originOrder) == WinningValues.TWO_PAIR) {
            return WinningValues.TWO_PAIR;
        }

        // Only a pair of 1s or 13s pays here. Any other single pair falls through to LOSE.
        if (isKingsOrBetter(originOrder)) {
            return WinningValues.HIGH_PAIR;
        }

        return WinningValues.LOSE;
    }
}

package com.zalvelin.videopoker.util;

import com.zalvelin.videopoker.R;

/**
 * Hand results. LOSE comes first and the paying hands follow in ascending pay: callers compare
 * ordinals with LOSE and POKER.
 */
public enum WinningValues {
    LOSE(0, R.string.lose),
    HIGH_PAIR(1, R.string.high_pair),
    TWO_PAIR(1, R.string.two_pair),
    THREE_OF_A_KIND(2, R.string.three_of_a_kind),
    STRAIGHT(3, R.string.straight),
    FLUSH(5, R.string.flush),
    FULL_HOUSE(7, R.string.full_house),
    POKER(20, R.string.poker),
    STRAIGHT_FLUSH(50, R.string.straight_flush),
    ROYAL_FLUSH(100, R.string.royal_flush),
    FIVE_OF_A_KIND(200, R.string.five_of_a_kind),
    NATURAL_ROYAL_FLUSH(250, R.string.natural_royal_flush);

    /** Coins paid per coin bet. */
    private final int factor;
    private final int nameResId;

    WinningValues(int factor, int nameResId) {
        this.factor = factor;
        this.nameResId = nameResId;
    }

    public int getFactor() {
        return factor;
    }

    public int getNameResId() {
        return nameResId;
    }
}

/*
 * A callback that takes a new bet value as an int.
 */
package com.zalvelin.videopoker.bet;

public interface BetListener {
    void onBetChanged(int bet);
}

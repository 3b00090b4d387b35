/*
 * Keeps the game's settings, coin balance, bet and per-hand statistics in one private
 * SharedPreferences file behind a static instance. init must run with a Context before get returns
 * anything but null. Every getter reads a stored value with a default, and every setter writes
 * through setPreference. Only the bet is also cached in memory; it is pushed to the single
 * BetListener on bet and balance changes.
 */
package com.zalvelin.videopoker.util.winlogic;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvelin.videopoker.bet.BetListener;
import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.WinningValues;

public class PreferenceUtil {
    /**
     * Stored data is filed under these key strings; renaming one makes its getter fall back to the
     * default for data already saved.
     */
    private static final String PREF_FILE_NAME = "preferences";
    private static final String BALANCE = "balance";
    private static final String BET = "bet";
    private static final String IS_SOUND_ON = "is_sound_on";
    private static final String GAME_COUNTER = "game_counter";
    private static final String MAX_CHIPS = "max_chips";
    private static final String CONNECT_TO_GAMES = "connect_to_games";

    private static final String RATE_STATUS = "rate_status";

    /* STATISTICS SAVING*/
    private static final String STAT_MAX_CARDS_GUESSED = "max_cards_guessed";
    private static final String STAT_MAX_COINS_FROM_HAND = "max_coins_from_hand";
    private static final String LAST_BONUS_TIME = "las_bonus_time";
    private static final String HAS_PURCHASE_KEY = "has_purchase_key";
    private static PreferenceUtil instance;
    private final transient SharedPreferences prefs;
    /**
     * -1 means the bet is not yet loaded; getBet reads it lazily, and setBet keeps the cache and
     * storage equal.
     */
    private int bet = -1;
    private BetListener betListener;

    private PreferenceUtil(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setBetListener(BetListener betListener) {
        this.betListener = betListener;
        // The current bet is pushed at once so a new listener starts in step; null clears it.
        if (betListener != null)
            betListener.onBetChanged(getBet());
    }

    public static void init(Context context) {
        // The application context outlives any one screen. A second call builds a fresh instance
        // with no listener and the bet cache reset.
        instance = new PreferenceUtil(context.getApplicationContext());
    }

    public boolean shouldConnectToGames() {
        return prefs.getBoolean(CONNECT_TO_GAMES, false);
    }

    public void setConnectToGames(boolean connect) {
        setPreference(CONNECT_TO_GAMES, connect);
    }

    public void setMaxChips(long chips) {
        setPreference(MAX_CHIPS, chips);
    }

    public long getMaxChips() {
        return prefs.getLong(MAX_CHIPS, 0);
    }

    public static PreferenceUtil get() {
        return instance;
    }

    public void setBalance(long balance) {
        setPreference(BALANCE, balance);
        // After every balance write, including those from increaseCoins, increaseBalance and
        // decreaseCoins, the listener receives the current bet rather than the balance.
        if (betListener != null) {
            betListener.onBetChanged(getBet());
        }
    }

    public void addBet(int addBet) {
        // Uses the cached bet: with bet 5, balance 8 and addBet 5, the total 10 exceeds 8 and
        // nothing changes.
        if (bet + addBet > getBalance())
            return;
        bet += addBet;
        setBet(bet);
    }

    public void setBet(int bet) {
        // Storage is written first, then the cache, then the listener, so a listener calling
        // getBet sees the new value.
        setPreference(BET, bet);
        this.bet = bet;
        if (betListener != null) {
            betListener.onBetChanged(bet);
        }
    }

    public boolean canDeal() {
        // Reads the cached field directly; a balance equal to the bet is enough to deal.
        return bet <= getBalance();
    }

    public int getBet() {
        if (bet == -1) {
            bet = prefs.getInt(BET, 5);
        }
        return bet;
    }

    public void setIsSoundOn(boolean onOff) {
        setPreference(IS_SOUND_ON, onOff);
    }

    public boolean isSoundOn() {
        return prefs.getBoolean(IS_SOUND_ON, true);
    }

    public void setGameCounter(int counter) {
        setPreference(GAME_COUNTER, counter);
    }

    public int getGameCounter() {
        return prefs.getInt(GAME_COUNTER, 0);
    }

    public void setIsRated(boolean isRated) {
        setPreference(RATE_STATUS, isRated);
    }

    public boolean isRated() {
        return prefs.getBoolean(RATE_STATUS, false);
    }

    /* BEGIN STATISTICS */
    public int getMaxCardsGuessed() {
        return prefs.getInt(STAT_MAX_CARDS_GUESSED, 0);
    }

    public void setMaxCardsGuessed(int num) {
        setPreference(STAT_MAX_CARDS_GUESSED, num);
    }

    public long getMaxCoinsFromHand() {
        return prefs.getLong(STAT_MAX_COINS_FROM_HAND, 0);
    }

    public void setMaxCoinsFromHand(long num) {
        setPreference(STAT_MAX_COINS_FROM_HAND, num);
    }

    public boolean userHasPurchase() {
        return prefs.getBoolean(HAS_PURCHASE_KEY, false);
    }

    public void onPurchaseSuccess() {
        setPreference(HAS_PURCHASE_KEY, true);
    }

    /* END STATISTICS */

    public long increaseCoins(WinningValues winValue, int bet) {
        long coins = getBalance();
        // The payout is factor times the winning hand's bet, so factor 4 with bet 5 adds 20. The
        // single-hand record changes only when the payout is strictly larger.
        long amountToAdd = winValue.getFactor() * bet;
        coins += amountToAdd;
        setBalance(coins);
        if (amountToAdd > getMaxCoinsFromHand()) {
            setMaxCoinsFromHand(amountToAdd);
        }
        return coins;
    }

    public void increaseBalance(long amountToAdd) {
        long coins = getBalance();
        coins += amountToAdd;
        setBalance(coins);
    }

    public long decreaseCoins() {
        long coins = getBalance();
        // Subtracts without a check, so bet 5 against balance 3 stores -2.
        coins -= getBet();
        setBalance(coins);
        return coins;
    }

    public long getBalance() {
        // A balance never stored starts at 1000.
        return prefs.getLong(BALANCE, 1000);
    }

    /**
     * Writes a String, Boolean, Integer, Long or Float value into shared preferences
     * and applies it; other types throw UnsupportedOperationException.
     */
    private <T> void setPreference(String key, T value) {
        SharedPreferences.Editor prefEditor = prefs.edit();
        // Matches the exact class of the boxed value, so an int argument arrives as Integer and a
        // long as Long. A null value throws NullPointerException at getClass.
        if (value.getClass().equals(String.class)) {
            prefEditor.putString(key, (String) value);
        } else if (value.getClass().equals(Boolean.class)) {
            prefEditor.putBoolean(key, (Boolean) value);
        } else if (value.getClass().equals(Integer.class)) {
            prefEditor.putInt(key, (Integer) value);
        } else if (value.getClass().equals(Long.class)) {
            prefEditor.putLong(key, (Long) value);
        } else if (value.getClass().equals(Float.class)) {
            prefEditor.putFloat(key, (Float) value);
        } else {
            throw new UnsupportedOperationException("Need to add a primitive type to shared prefs");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate get sees the new value.
        prefEditor.apply();
    }

    /**********************************
     * STATS
     *****************************/
    public void incrementNumberOfWinningValue(WinningValues winningValue) {
        // Each counter is kept under the constant's name and starts from 0, so the first win of a
        // kind stores 1.
        int value = getNumberOfWinningValues(winningValue);
        value++;
        setPreference(winningValue.name(), value);
    }

    public int getNumberOfWinningValues(WinningValues winningValue) {
        return prefs.getInt(winningValue.name(), 0);
    }

    public int getSavedWins() {
        int wins = 0;
        for (WinningValues wv : WinningValues.values()) {
            // Counts only constants declared after LOSE, so the total depends on the declaration
            // order of WinningValues.
            if (wv.ordinal() > WinningValues.LOSE.ordinal()) {
                wins += prefs.getInt(wv.name(), 0);
            }
        }
        return wins;
    }

    public int getSavedHandsPlayed() {
        int handPlayed = 0;
        for (WinningValues wv : WinningValues.values()) {
            // Unlike getSavedWins, this sums every counter, LOSE included.
            handPlayed += prefs.getInt(wv.name(), 0);
        }
        return handPlayed;
    }

    public void setLastBonusTime(long time) {
        setPreference(LAST_BONUS_TIME, time);
    }

    public long getLastBonusTime() {
        return prefs.getLong(LAST_BONUS_TIME, 0);
    }


    public void printStats() {
        Alog.d("Hands played = " + getSavedHandsPlayed());
        Alog.d("Hands won = " + getSavedWins());
        for (WinningValues wv : WinningValues.values()) {
            // Constants never counted print as 0.
            Alog.d(wv.name() + " = " + prefs.getInt(wv.name(), 0));
        }
    }
}

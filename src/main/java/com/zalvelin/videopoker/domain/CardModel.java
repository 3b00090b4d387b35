/*
 * Represents one playing card as a suit code and a rank, 1 for ace to 13 for king, with the joker
 * stored as 69 in both fields. It also maps a card to display data: a short name, a suit drawable
 * and a red or black color. Equality and hashing use only suit and rank, so position and the
 * marked flag never affect list removal or lookups.
 */
package com.zalvelin.videopoker.domain;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.zalvelin.videopoker.R;

import java.util.List;

public class CardModel {

    public static final int HEARTS = 1;
    public static final int SPADES = 0;
    public static final int DIAMONDS = 2;
    public static final int CLUBS = 3;
    /**
     * Parsed once, when the class loads.
     */
    public static final int CARD_RED = Color.parseColor("#ec1c24");
    public static final int JOKER_VALUE = 69;

    private int colorValue;
    private int numberValue;
    private Spannable jokerSpan;
    /**
     * Set and read by callers; not part of equals or hashCode.
     */
    private int position;
    private boolean marked;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isMarked() {
        return marked;
    }

    public CardModel() {
    }

    public static int[] getNumberValues(List<CardModel> cards) {
        // Always length 5. A list of 3 cards leaves the last two entries at 0, and more than 5
        // cards throws ArrayIndexOutOfBoundsException.
        int[] res = new int[5];

        for(int i=0; i < cards.size(); i++) {
            res[i] = cards.get(i).numberValue;
        }

        return res;
    }

    public static int[] getColorValues(List<CardModel> cards) {
        int[] res = new int[5];

        for(int i=0; i < cards.size(); i++) {
            res[i] = cards.get(i).colorValue;
        }

        return res;
    }

    public static CardModel generateJoker() {
        return new CardModel(JOKER_VALUE, JOKER_VALUE);
    }

    public boolean isJoker() {
        // Both fields must equal 69; a card with only one of them at 69 is not a joker.
        return colorValue == JOKER_VALUE && numberValue == JOKER_VALUE;
    }

    public CardModel(int colorValue, int numberValue) {
        this.colorValue = colorValue;
        this.numberValue = numberValue;
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public int getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(int numberValue) {
        this.numberValue = numberValue;
    }

    public int[] getValues() {
        return new int[] {colorValue, numberValue};
    }

    public CharSequence getCardName() {
        if (numberValue == 1) return "A";
        // Ranks 2 to 10 come out as their digits, e.g. 10 gives "10".
        if (numberValue < 11) return numberValue + "";
        if (numberValue == 11) return "J";
        if (numberValue == 12) return "Q";
        if (numberValue == 13) return "K";
        if (numberValue == JOKER_VALUE) return getJokerSpan();

        // Ranks 14 to 68 and anything above 69 end here.
        throw new IllegalArgumentException("Wrong numbervalue with value " + numberValue);
    }

    private Spannable getJokerSpan(){
        // Built once per card on first use and cached: "JR" with a black J and a red R.
        if(jokerSpan == null) {
            jokerSpan = new SpannableString("JR");
            jokerSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            jokerSpan.setSpan(new ForegroundColorSpan(CARD_RED), 1, 2,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return jokerSpan;
    }

    public int getSignResId() {
        switch(colorValue) {
            case HEARTS: return R.drawable.ic_hearts;
            case CLUBS: return R.drawable.ic_club;
            case DIAMONDS: return R.drawable.ic_diamond;
            case SPADES: return R.drawable.ic_spades;
            case JOKER_VALUE: return R.drawable.joker_face;
            default: throw new IllegalArgumentException("Wrong color value " + colorValue);
        }
    }

    public int getCardColor() {
        // Unlike getSignResId, unknown suit codes do not throw here; hearts, diamonds and any
        // other value come out red.
        return (colorValue == CLUBS || colorValue == SPADES || colorValue == JOKER_VALUE)
                ? Color.BLACK
                : CARD_RED;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardModel card = (CardModel) o;

        if (colorValue != card.colorValue) return false;
        return numberValue == card.numberValue;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal cards always hash alike.
        int result = 17;
        result = 31 * result + numberValue;
        result = 31 * result + colorValue;
        return result;
    }
}

/*
 * Holds one shared joker deal deck and one double-up deck, both built by CardUtil when an instance
 * is created. getInstance returns null until init runs, and each init replaces the decks with new
 * ones.
 */
package com.zalvelin.videopoker.cards;

import android.content.Context;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.CardUtil;

import java.util.List;

public class DeckHolder {

    private static DeckHolder instance;

    private List<CardModel> dealCards = CardUtil.createJokerDeck();
    private List<CardModel> doubleCards = CardUtil.generateDoubleUpDeck();
    private Context context;

    public static void init(Context context) {
        instance = new DeckHolder(context);
    }

    public static DeckHolder getInstance() {
        return instance;
    }

    private DeckHolder(Context context) {
        // Keeps only the application context.
        this.context = context.getApplicationContext();
    }

    public  List<CardModel> getDealCards() {
        return dealCards;
    }

    public List<CardModel> getDoubleCards() {
        return doubleCards;
    }

}

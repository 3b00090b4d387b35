/*
 * Builds ordered lists of CardModel: a 52-card deck, the same deck plus one joker, and a double-up
 * deck. Each call creates a new list, so callers may add, remove or shuffle without affecting the
 * others.
 */
package com.zalvelin.videopoker.util;

import com.zalvelin.videopoker.domain.CardModel;

import java.util.ArrayList;
import java.util.List;

public class CardUtil {

    public static List<CardModel> createJokerDeck() {
        List<CardModel> cardModels = createDeck();
        cardModels.add(CardModel.generateJoker());
        return cardModels;
    }

    public static List<CardModel> createDeck() {
        List<CardModel> cardModels = new ArrayList<>();

        // Outer values 1 to 13 and inner values 0 to 3 give 13 × 4 = 52 models, each pair once.
        for (int i = 1; i < 14; i++) {
            for (int j = 0; j < 4; j++) {
                CardModel cardModel = new CardModel(j, i);
                cardModels.add(cardModel);
            }
        }
        return cardModels;
    }

    public static List<CardModel> generateDoubleUpDeck() {
        List<CardModel> cardModels = new ArrayList<>();

        for (int i = 1; i < 14; i++) {
            // Value 7 is skipped for all four inner values. The list therefore holds 12 × 4 = 48
            // cards plus the joker, 49 in all.
            if (i != 7) {
                for (int j = 0; j < 4; j++) {
                    CardModel cardModel = new CardModel(j, i);
                    cardModels.add(cardModel);
                }
            }
        }

        cardModels.add(CardModel.generateJoker());
        return cardModels;
    }
}

package com.zalvelin.videopoker.cards;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.CardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Helper class to generate required hand **/
public class HandGenerator {

    /**
     * Same order as CardModel HEARTS, SPADES, DIAMONDS, CLUBS.
     */
    private static int[] possibleColors = new int[] {CardModel.HEARTS, CardModel.SPADES, CardModel.DIAMONDS, CardModel.CLUBS};
    private static List<CardModel> deck = CardUtil.createJokerDeck();
    private static List<CardModel> noJokerDeck = CardUtil.createDeck();
    private static Random random = new Random();

    /** Returns a shuffled deck, a losing hand or a near miss hand **/
    public static List<CardModel> createHand() {
        float val = random.nextFloat();

        // The split is 80% shuffled, 19% losing hand and 1% near miss. This case returns the
        // shared static list itself, so every caller gets and changes the same instance.
        if (val < 0.8F) { // probability of a plain shuffled deck
            Collections.shuffle(deck);
            return deck;
        }

        if (val < 0.99F) return createLosingHand(); // probability of losing hand
        return createNearMiss(); // 1% of probability of near miss combination

    }

    /**
     * Builds 10 cards without a joker. At most one rank appears twice, and that rank is 2 to 10.
     * The limit spans all 10 cards, not only the first five.
     */
    private static List<CardModel> createLosingHand() {
        Map<Integer, Integer> numberUsages = new HashMap<>();
        List<CardModel> hand = new ArrayList<>();
        Collections.shuffle(noJokerDeck);

        int used = 0;
        boolean onePairCollected = false;

        // Needs at least 10 distinct ranks in noJokerDeck, or get() runs past its end.
        while (hand.size() < 10) {
            CardModel card = noJokerDeck.get(used);

            if(!numberUsages.containsKey(card.getNumberValue())) {
                numberUsages.put(card.getNumberValue(), 0);
            }

            int usages = numberUsages.get(card.getNumberValue());

            if(usages < allowedCards(card, onePairCollected)) {
                hand.add(card);
                usages++;

                if(usages > 1 ) {
                    onePairCollected = true;
                }

                numberUsages.put(card.getNumberValue(), usages);
            }

           used++;
        }

        return  hand;
    }

    /**
     * Ace (1) and J, Q, K (11 to 13) are capped at one copy. Once any pair exists, every rank is
     * capped at one.
     */
    private static int allowedCards(CardModel card, boolean onePairCollected) {
        if (onePairCollected) return 1; // we have one pair already
        if (card.getNumberValue() == 1 || card.getNumberValue() > 10) return 1; // ace or picture card
        return 2; // other card
    }


    /** Creates a hand where Royal Flush misses only one card **/
    public static List<CardModel> createNearMiss() {
        int selectedColor = possibleColors[random.nextInt(4)];

        List<CardModel> fiveCards = new ArrayList<>();
        fiveCards.add(new CardModel(selectedColor, 1)); // ACE
        fiveCards.add(new CardModel(selectedColor, 10));
        fiveCards.add(new CardModel(selectedColor, 11));
        fiveCards.add(new CardModel(selectedColor, 12));
        fiveCards.add(new CardModel(selectedColor, 13));

        List<CardModel> restDeck = CardUtil.createDeck();
        Collections.shuffle(restDeck);
        // remove all used cards
        restDeck.remove(fiveCards.get(0));
        restDeck.remove(fiveCards.get(1));
        restDeck.remove(fiveCards.get(2));
        restDeck.remove(fiveCards.get(3));
        restDeck.remove(fiveCards.get(4));
        // remove nine of the selected suit, which could complete a straight flush
        CardModel nineOfSuit = new CardModel(selectedColor, 9);
        restDeck.remove(nineOfSuit);

        // This cannot be the dropped royal card, since all five were removed above.
        CardModel magicCard = restDeck.get(random.nextInt(restDeck.size()));
        restDeck.remove(magicCard);
        // The index is 0 to 3, so the king is always kept and one of A, 10, J, Q is replaced.
        fiveCards.remove(random.nextInt(4));
        fiveCards.add(magicCard);
        Collections.shuffle(fiveCards);
        // With a 52-card deck the result is 5 hand cards plus 45 more, 50 in all. The dropped
        // royal card and the nine of the suit appear nowhere in it.
        fiveCards.addAll(restDeck);

        return fiveCards;
    }

}

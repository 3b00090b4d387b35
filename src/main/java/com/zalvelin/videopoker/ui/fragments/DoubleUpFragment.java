package com.zalvelin.videopoker.ui.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvelin.videopoker.cards.DeckHolder;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.view.DoubleUpCardView;
import com.zalvelin.videopoker.util.AnimationUtils;

import java.util.Collections;
import java.util.List;

/** A row of double-up cards: the turned ones stay in sight, the last one waits face down. */
public class DoubleUpFragment extends Fragment {

    public interface DoubleUpFragmentCallback {
        void onCardGuessed(boolean guessed);
    }

    private DoubleUpFragmentCallback callback;
    private LinearLayout cardsLayout;
    private DoubleUpCardView currentCard;
    private List<CardModel> deck;
    private int nextCard;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (DoubleUpFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cardsLayout = new LinearLayout(getActivity());
        deck = DeckHolder.getInstance().getDoubleCards();
        Collections.shuffle(deck);
        addCard(false);
        return cardsLayout;
    }

    /** Turns the waiting card up and reports whether the guess was right. */
    public void doubleUp(boolean high) {
        CardModel card = deck.get(nextCard++ % deck.size());
        currentCard.setCardModel(card);
        callback.onCardGuessed(isGuessRight(card, high));
    }

    /** Puts a fresh face-down card up for the next guess. */
    public void addCard(boolean animate) {
        currentCard = new DoubleUpCardView(getActivity());
        cardsLayout.addView(currentCard, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (animate) {
            AnimationUtils.fadeInView(currentCard);
        }
    }

    /** Rank 7 is not in the deck: 8 to king is high, ace to 6 is low, and the joker wins either guess. */
    public static boolean isGuessRight(CardModel card, boolean high) {
        return card.isJoker() || (high ? card.getNumberValue() > 7 : card.getNumberValue() < 7);
    }
}

/*
 * Deals and redraws the five cards of a hand, and tells the game activity about the state, whether
 * drawing is allowed and the ranked result. drawFirst takes a fresh generated hand and shows its
 * first five cards. drawSecond carries on from the same position for the cards not held, so
 * drawFirst must come before drawSecond. runningFlips counts flips in progress across all five
 * views, so drawing stays disabled from the start of the first flip until the last one ends.
 */
package com.zalvelin.videopoker.ui.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.cards.HandGenerator;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.view.DrawCardView;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.RankHandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The five cards of a hand. The first five cards of a generated hand are dealt, and the next ones
 * replace the cards that are not held.
 */
public class DrawCardsFragment extends Fragment implements DrawCardView.DrawCardViewCallBack {

    public interface Callback {
        void onStateChanged(MainGameActivity.GameState gameState);

        void canDraw(boolean value);

        void evaluateHand(WinningValues winningValue);
    }

    /**
     * View ids in table order; onCreateView collects the views into cardViews in this order.
     */
    private static final int[] CARD_IDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};

    private final List<DrawCardView> cardViews = new ArrayList<>();
    private Callback callback;
    private List<CardModel> hand;
    /**
     * Index of the next unused card in hand. drawFirst resets it to 0 and each shown card advances
     * it, so a second draw that replaces three cards takes indices 5 to 7.
     */
    private int nextCard;
    private int runningFlips;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_cards, container, false);
        // Cleared because onCreateView can run again for the same fragment, which would otherwise
        // add duplicate views.
        cardViews.clear();
        for (int id : CARD_IDS) {
            cardViews.add(view.findViewById(id));
        }
        return view;
    }

    public void drawFirst() {
        hand = HandGenerator.createHand();
        nextCard = 0;
        for (DrawCardView cardView : cardViews) {
            showNextCard(cardView);
        }
        SoundUtil.getInstance().playSound(R.raw.card_place);
        callback.onStateChanged(MainGameActivity.GameState.DRAW1);
    }

    /** Replaces every card not held, then ranks the five. */
    public void drawSecond() {
        List<CardModel> finalHand = new ArrayList<>();
        for (DrawCardView cardView : cardViews) {
            // A selected view is a held card and keeps its model.
            if (!cardView.isSelected()) {
                showNextCard(cardView);
            }
            // This is either the held card's model or the one showNextCard has just set.
            finalHand.add(cardView.getCardModel());
        }
        SoundUtil.getInstance().playSound(R.raw.card_place);
        callback.onStateChanged(MainGameActivity.GameState.DRAW2);
        // The five models are ranked in table order, after the state change has been reported.
        callback.evaluateHand(RankHandUtil.rankHand(finalHand));
    }

    public void prepareForFirst() {
        for (DrawCardView cardView : cardViews) {
            cardView.deselect();
            cardView.prepareForDraw();
        }
    }

    private void showNextCard(DrawCardView cardView) {
        cardView.setCardModel(hand.get(nextCard++));
        // Setting this fragment as the callback lets each flip report to the shared runningFlips
        // counter.
        cardView.setCallBack(this);
        cardView.animateToValue();
    }

    @Override
    public void onCardAnimationStarted() {
        // Only the first flip of a batch disables drawing. When five flips start, the four later
        // starts just raise the count.
        if (runningFlips++ == 0) {
            DataHolder.getInstance().setAnimationRunning(true);
            callback.canDraw(false);
        }
    }

    @Override
    public void onCardAnimationEnded() {
        // Drawing comes back when the last running flip ends and the count returns to zero.
        if (--runningFlips == 0) {
            DataHolder.getInstance().setAnimationRunning(false);
            callback.canDraw(true);
        }
    }
}

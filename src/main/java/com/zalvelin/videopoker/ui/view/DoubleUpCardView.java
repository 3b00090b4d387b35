/*
 * A double-up card built in code from the drawing-card layout. Setting its card fills in the name,
 * colour and suit image, and turns the card face up by changing alpha rather than by animating.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.FontUtil;

/** A double-up card: face down until its card is set, then face up. */
public class DoubleUpCardView extends BaseCardView {

    @BindView(R.id.signIndicator) ImageView signIndicator;
    @BindView(R.id.cardName) TextView cardName;
    @BindView(R.id.cardFront) View cardFront;
    @BindView(R.id.cardBack) View cardBack;

    public DoubleUpCardView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_drawing_card, this);
        // Binding happens inside the BaseCardView constructor, so the views are ready before
        // setCardModel can be called.
        ButterKnife.bind(this);
        cardName.setTypeface(FontUtil.getArialBold());
    }

    @Override
    public void setCardModel(CardModel cardModel) {
        super.setCardModel(cardModel);
        cardName.setTextColor(cardModel.getCardColor());
        cardName.setText(cardModel.getCardName());
        signIndicator.setImageResource(cardModel.getSignResId());
        // Only alpha changes here; unlike DrawCardFlipAnimation, no flip runs.
        cardBack.setAlpha(0.0f);
        cardFront.setAlpha(1.0f);
    }
}

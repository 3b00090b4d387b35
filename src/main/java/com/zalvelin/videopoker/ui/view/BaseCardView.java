/*
 * Holds the CardModel of a card view. Each constructor calls init, so subclasses build their view
 * tree while the superclass is still being constructed.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalvelin.videopoker.domain.CardModel;

/** A card on the table. Subclasses inflate and bind their views in init. */
public abstract class BaseCardView extends FrameLayout {

    private CardModel cardModel;

    public BaseCardView(Context context) {
        super(context);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs before the subclass's own field initialisers, so an implementation must not rely on
     * them.
     */
    protected abstract void init();

    public void setCardModel(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    public CardModel getCardModel() {
        return cardModel;
    }
}

/*
 * Shows one card of the draw hand and lets the player hold it by tapping. A tap toggles the
 * selected state and plays a short pulse together with a fade of the selection indicator. The
 * AnimatorSet listener methods clear and restore clickability around that animation. The flip to
 * the card's face runs through DrawCardFlipAnimation, whose start and end callbacks set
 * isAnimationRunning and are passed on to a DrawCardViewCallBack. Taps are refused while either
 * animation runs, outside the DRAW1 game state, or while DataHolder reports an animation running.
 */
package com.zalvelin.videopoker.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.animation.DrawCardFlipAnimation;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.FontUtil;

public class DrawCardView extends BaseCardView implements DrawCardFlipAnimation.Callback, Animator.AnimatorListener {

    /**
     * Set and cleared by the flip animation callbacks. It is separate from isClickable, which
     * follows the selection animation.
     */
    private boolean isAnimationRunning = false;
    private DrawCardFlipAnimation cardFlipAnimation;

    /**
     * Built once and reused inside every selection set. Its animators target this view's scaleX
     * and scaleY.
     */
    private AnimatorSet scaleSet = makeScaleSet();
    private AnimatorSet set;
    private boolean isClickable = true;
    private DrawCardViewCallBack callBack;

    @BindView(R.id.selectedIndicator) View mSelectedIndicator;
    @BindView(R.id.cardFront) View cardLayout;
    @BindView(R.id.cardBack) View mCardBack;
    @BindView(R.id.cardName) TextView cardName;
    @BindView(R.id.signIndicator) ImageView signIndicator;

    public interface DrawCardViewCallBack {
        void onCardAnimationStarted();
        void onCardAnimationEnded();
    }

    public DrawCardView(Context context) {
        super(context);
    }

    public DrawCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(DrawCardViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_drawing_card, this); //Inflater view
        ButterKnife.bind(this);
        mSelectedIndicator.setAlpha(0);
        cardName.setTypeface(FontUtil.getArialBold());
        // Each tap plays a new set, so earlier fades don't run again. Its listener blocks further
        // taps while a selection animation runs.
        set = new AnimatorSet();
        set.addListener(this);
        cardFlipAnimation = new DrawCardFlipAnimation(getContext(), this, cardLayout, mCardBack);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Anim", "Game State = " + DataHolder.getInstance().getGameState());
                // All four conditions must hold. For example, a tap during the 120 ms selection
                // pulse finds isClickable false and is ignored, so the state can't toggle twice
                // mid-animation.
                if (!isAnimationRunning && isClickable && DataHolder.getInstance().getGameState() == MainGameActivity.GameState.DRAW1 && !DataHolder.getInstance().isAnimationRunning()) {
                    // The state is toggled first and then read back, so the fade runs toward the
                    // state just set.
                    setSelected(!isSelected());
                    animateToSelection(isSelected());
                }
            }
        });
    }

    @Override
    public void setCardModel(CardModel cardModel) {
        super.setCardModel(cardModel);
        cardName.setTextColor(cardModel.getCardColor());
        cardName.setText(cardModel.getCardName());
        signIndicator.setImageResource(cardModel.getSignResId());
    }

    /**
     * Resets the card to show its back, then starts the flip on a later pass of the UI message
     * queue through post.
     */
    public void animateToValue() {
        prepareForDraw();
        post(new Runnable() {
            @Override
            public void run() {
                cardFlipAnimation.animateToValue();
            }
        });
    }

    /**
     * Pulses the view to 115% and back within 120 ms. Both axes play together, so the card grows
     * evenly.
     */
    private AnimatorSet makeScaleSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(120);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.15f, 1.0f),
                ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.15f, 1.0f));

        return animatorSet;
    }

    public void prepareForDraw() {
        // A zero-duration animator applies rotationY 0 at once, so a back left turned by an
        // earlier flip faces forward again.
        ObjectAnimator pushCard = ObjectAnimator.ofFloat(mCardBack, "rotationY", 0, 0);
        pushCard.setDuration(0);
        pushCard.start();
        // With the front hidden and the back fully opaque, the face stays covered until the flip
        // reveals it.
        cardLayout.setAlpha(0.0f);
        mCardBack.setAlpha(1.0f);
    }

    private ObjectAnimator selectionAnimator(boolean selected) {
        //Animation
        float[] params = selected ? new float[]{0.0f, 1.0f} : new float[]{1.0f, 0.0f};
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mSelectedIndicator, "alpha", params);
        fadeAnimator.setStartDelay(60);
        fadeAnimator.setDuration(60);
        return fadeAnimator;
    }

    private void animateToSelection(boolean selected) {
        set = new AnimatorSet();
        set.addListener(this);
        set.playTogether(scaleSet, selectionAnimator(selected));
        set.start();
    }

    @Override
    public void onAnimationStarted() {
        isAnimationRunning = true;
        if (callBack != null) {
            callBack.onCardAnimationStarted();
        }
    }

    @Override
    public void onAnimationEnded() {
        isAnimationRunning = false;
        if (callBack != null) {
            callBack.onCardAnimationEnded();
            callBack = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        isClickable = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        isClickable = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public void deselect() {
        // end() jumps the running set to its final values and fires onAnimationEnd, which restores
        // isClickable. The alpha is set after it, so a set ending at full alpha can't leave the
        // indicator visible.
        set.end();
        mSelectedIndicator.setAlpha(0f);
        setSelected(false);
    }
}

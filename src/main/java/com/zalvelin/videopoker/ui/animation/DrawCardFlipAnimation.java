/*
 * Flips a pair of card views in two halves. The back rotates from 0 to 90 degrees around Y, then
 * the front rotates from -90 to 0. The set's duration applies to each child, so each half takes
 * HALF_FLIP_DURATION. The callback hears when the whole set starts and when it ends.
 */
package com.zalvelin.videopoker.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/** Turns a card face up: the back turns away, then the front turns in. */
public class DrawCardFlipAnimation {

    public interface Callback {
        void onAnimationStarted();

        void onAnimationEnded();
    }

    /**
     * Milliseconds per half, so a full flip takes 300.
     */
    private static final int HALF_FLIP_DURATION = 150;
    /**
     * Scaled by screen density in the constructor before it is applied.
     */
    private static final int CAMERA_DISTANCE = 8000;

    private final Callback callback;
    private final View front;
    private final View back;

    public DrawCardFlipAnimation(Context context, Callback callback, View front, View back) {
        this.callback = callback;
        this.front = front;
        this.back = back;
        // Keeps the turning card from bulging out of the screen on dense displays.
        float distance = CAMERA_DISTANCE * context.getResources().getDisplayMetrics().density;
        front.setCameraDistance(distance);
        back.setCameraDistance(distance);
    }

    public void animateToValue() {
        ObjectAnimator showFront = ObjectAnimator.ofFloat(front, View.ROTATION_Y, -90f, 0f);
        showFront.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Swapping alpha as the second half starts hides the back, which is now edge-on,
                // and shows the front.
                back.setAlpha(0.0f);
                front.setAlpha(1.0f);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setDuration(HALF_FLIP_DURATION);
        set.playSequentially(ObjectAnimator.ofFloat(back, View.ROTATION_Y, 0f, 90f), showFront);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStarted();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnded();
            }
        });
        set.start();
    }
}

package com.zalvelin.videopoker.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class TextAnimationUtils {

    /** A short pulse that draws the eye to a changed amount. */
    public static void animateDoubleUp(View view) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f));
        set.start();
    }
}

/*
 * Fades views in and out over 250 ms.
 */
package com.zalvelin.videopoker.util;

import android.view.View;

public class AnimationUtils {

    private static final int DURATION = 250;

    public static void fadeInView(View view) {
        // Starting from alpha 0 makes the fade visible even for a view that was already showing.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION);
    }

    public static void fadeOutView(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The view becomes INVISIBLE only after the fade, and it keeps its space in the
                // layout.
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void crossFadeViews(View shown, View hidden) {
        fadeInView(shown);
        fadeOutView(hidden);
    }
}

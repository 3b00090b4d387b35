/*
 * Moves a red chip image across an overlay, from a tapped point to an end point that a Supplier
 * gives at the time of each call, and plays the chip sound. Each call adds its own ImageView and
 * removes it when the flight ends, so several chips can be in the air at once.
 * setEndPositionSupplier must be called before animateChip.
 */
package com.zalvelin.videopoker.bet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.Supplier;

/** A layer over the game screen where a tapped chip flies to the bet. */
public class ChipAnimationView extends FrameLayout {

    private static final int DURATION = 400;

    private Supplier<int[]> endPositionSupplier;

    public ChipAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPositionSupplier(Supplier<int[]> endPositionSupplier) {
        this.endPositionSupplier = endPositionSupplier;
    }

    /** Flies a chip of the given size from screen point (x, y) to the supplied end point. */
    public void animateChip(int x, int y, int[] chipSize) {
        final ImageView chip = new ImageView(getContext());
        chip.setImageResource(R.drawable.chip_red);
        addView(chip, new LayoutParams(chipSize[0], chipSize[1]));

        int[] origin = new int[2];
        // Screen points become translations inside this layer by subtracting the layer's own
        // screen origin. For example, a chip at screen (300, 900) over a layer at (0, 100) starts
        // at translation (300, 800).
        getLocationOnScreen(origin);
        int[] end = endPositionSupplier.supply();
        chip.setTranslationX(x - origin[0]);
        chip.setTranslationY(y - origin[1]);
        chip.animate()
                .translationX(end[0] - origin[0])
                .translationY(end[1] - origin[1])
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the chip when it lands keeps the layer empty between flights,
                        // which the tests check.
                        removeView(chip);
                    }
                });
        SoundUtil.getInstance().playChipSound();
    }
}

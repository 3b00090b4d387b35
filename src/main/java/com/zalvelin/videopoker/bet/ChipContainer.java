package com.zalvelin.videopoker.bet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/**
 * The row of chips declared in the layout, each showing its value. A tap while enabled raises the
 * bet by that value and asks for the chip's flight to the bet.
 */
public class ChipContainer extends LinearLayout {

    public interface ChipContainerCallback {
        /** x and y: the tapped chip's place on screen; the array holds its width and height. */
        void onChipClicked(int x, int y, int[] endPoints);
    }

    private ChipContainerCallback callback;

    public ChipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ChipContainerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View chip) {
                    onChipTapped(chip);
                }
            });
        }
    }

    private void onChipTapped(View chip) {
        if (!isEnabled()) {
            return;
        }
        PreferenceUtil.get().addBet(chipValue(chip));
        int[] location = new int[2];
        chip.getLocationOnScreen(location);
        callback.onChipClicked(location[0], location[1], new int[]{chip.getWidth(), chip.getHeight()});
    }

    /** Enables the chips that still fit the balance on top of the bet. */
    public void onBetChanged() {
        PreferenceUtil preferenceUtil = PreferenceUtil.get();
        for (int i = 0; i < getChildCount(); i++) {
            View chip = getChildAt(i);
            chip.setEnabled(preferenceUtil.getBet() + chipValue(chip) <= preferenceUtil.getBalance());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.5f);
    }

    private static int chipValue(View chip) {
        return Integer.parseInt(((TextView) chip).getText().toString());
    }
}

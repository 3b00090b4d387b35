/*
 * A text view that shows a coin count as plain digits with no formatting, such as 1000.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the player's balance. */
public class CoinsView extends TextView {

    public CoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoins(long coins) {
        setText(String.valueOf(coins));
    }
}

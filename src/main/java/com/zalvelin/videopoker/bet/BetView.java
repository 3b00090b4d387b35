/*
 * A text view that shows the current bet and starts BetActivity when tapped.
 */
package com.zalvelin.videopoker.bet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.ui.activity.BetActivity;

/** Shows the bet. A tap opens the bet screen, whose choice comes back through PreferenceUtil. */
public class BetView extends TextView {

    public BetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), BetActivity.class));
            }
        });
    }

    public void setBet(int bet) {
        // R.string.bet is filled in with the amount, which gives text such as "Bet: 15" in the
        // tests.
        setText(getContext().getString(R.string.bet, bet));
    }
}

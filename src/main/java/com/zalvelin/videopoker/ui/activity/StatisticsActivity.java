/*
 * Builds one text block of statistics from PreferenceUtil: hands played and won, then a count for
 * each paying hand in enum order, then the records for cards guessed, coins from one hand and
 * chips.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/** Shows the statistics that PreferenceUtil keeps. */
public class StatisticsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        PreferenceUtil preferenceUtil = PreferenceUtil.get();
        StringBuilder stats = new StringBuilder()
                .append(line(R.string.hands_played, preferenceUtil.getSavedHandsPlayed()))
                .append(line(R.string.hands_won, preferenceUtil.getSavedWins()));
        // LOSE is skipped, so only paying hands get a row.
        for (WinningValues winningValue : WinningValues.values()) {
            if (winningValue != WinningValues.LOSE) {
                stats.append(line(winningValue.getNameResId(), preferenceUtil.getNumberOfWinningValues(winningValue)));
            }
        }
        stats.append(line(R.string.most_cards_guessed, preferenceUtil.getMaxCardsGuessed()))
                .append(line(R.string.most_coins_from_hand, preferenceUtil.getMaxCoinsFromHand()))
                .append(line(R.string.most_chips, preferenceUtil.getMaxChips()));
        ((TextView) findViewById(R.id.statsText)).setText(stats.toString().trim());

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each line ends with a newline, and the trim on the joined text drops the final one.
     */
    private String line(int nameResId, long value) {
        return getString(R.string.name_value, getString(nameResId), value) + "\n";
    }
}

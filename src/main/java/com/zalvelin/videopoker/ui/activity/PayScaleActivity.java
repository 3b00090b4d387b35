/*
 * Builds the pay table for the current bet from WinningValues and shows it in a plain list. The
 * back button finishes the screen.
 */
package com.zalvelin.videopoker.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** Lists each paying hand, best first, with its pay at the current bet. */
public class PayScaleActivity extends BaseActivity {

    @BindView(R.id.quotaList)
    ListView mQuotaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_scale);
        ButterKnife.bind(this);

        int bet = PreferenceUtil.get().getBet();
        WinningValues[] values = WinningValues.values();
        List<String> rows = new ArrayList<>();
        // Walks the enum from its last constant down and stops before LOSE, so the rows run best
        // hand first. At a bet of 5, FLUSH shows 5 × 5 = 25.
        for (int i = values.length - 1; i > WinningValues.LOSE.ordinal(); i--) {
            rows.add(getString(R.string.name_value, getString(values[i].getNameResId()), values[i].getFactor() * bet));
        }
        mQuotaList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @OnClick(R.id.backButton)
    public void onBack() {
        finish();
    }
}

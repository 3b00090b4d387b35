/*
 * Shows the start screen, counts one more game start in preferences, and after two seconds opens
 * the main game.
 */
package com.zalvelin.videopoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        // The counter goes up by one on each creation of this screen; for example, a stored 4
        // becomes 5.
        int gameCounter = PreferenceUtil.get().getGameCounter() + 1;
        PreferenceUtil.get().setGameCounter(gameCounter);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainGameActivity.class));
                // finish removes the start screen, so Back from the game does not return to it.
                finish();
            }
        }, 2000);
    }
}

/*
 * Starts the app from SplashActivity and checks that the splash shows the app name and counts one
 * game launch in PreferenceUtil. After a delay it must open MainGameActivity and finish itself.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvelin.videopoker.app.App;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.activity.SplashActivity;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashCountsTheGameThenOpensTheGame() {
        // Robolectric must build the custom App class as the application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The title is the first child of the first view inside the content frame.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertEquals(1, PreferenceUtil.get().getGameCounter());

        // Nothing starts at once. Advancing the main looper by two seconds fires the delayed
        // switch to the game.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainGameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the game from the splash's intent to check that it starts from it.
        Robolectric.buildActivity(MainGameActivity.class, next).setup();
    }
}

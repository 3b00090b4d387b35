/*
 * Runs once per process before any screen. It publishes itself and an analytics tracker as static
 * fields, then initialises the preference, notification, sound and deck helpers with this context.
 * PreferenceUtil.init must come before the last line, which copies the saved sound setting into
 * DataHolder.
 */
package com.zalvelin.videopoker.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.cards.DeckHolder;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/** Sets up the app-wide helpers that the screens reach through static getters. */
public class App extends Application {

    public static App instance;
    public static Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // FontUtil loads its typeface through App.instance, so this must be set before any view
        // asks for it.
        instance = this;
        tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        PreferenceUtil.init(this);
        NotificationUtil.init(this);
        SoundUtil.init(this);
        DeckHolder.init(this);
        DataHolder.getInstance().setPlaySound(PreferenceUtil.get().isSoundOn());
    }
}

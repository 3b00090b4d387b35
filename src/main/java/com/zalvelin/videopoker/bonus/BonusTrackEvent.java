/*
 * Builds and sends a Google Analytics event in category "Bonus". The action defaults to
 * "Notification", both setters return this so calls chain before send(), and the label stays null
 * unless set.
 */
package com.zalvelin.videopoker.bonus;

import com.google.android.gms.analytics.HitBuilders;
import com.zalvelin.videopoker.app.App;

public class BonusTrackEvent {

    private String label;
    private String action = "Notification";

    public BonusTrackEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public BonusTrackEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public void send() {
        App.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Bonus")
                .setAction(action)
                .setLabel(label)
                .build());
    }
}

/*
 * Builds a Google Analytics event in the fixed "IAP" category: callers chain setAction and
 * setLabel, then send hands the built hit to the shared App.tracker.
 */
package com.zalvelin.videopoker.iap;

import com.google.android.gms.analytics.HitBuilders;
import com.zalvelin.videopoker.app.App;

public class IapEvent {

    private String label;
    private String action;


    public IapEvent setLabel(String label) {
        this.label = label;
        return this;
    }

    public IapEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public void send() {
        App.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("IAP")
                .setAction(action)
                .setLabel(label)
                .build());
    }
}

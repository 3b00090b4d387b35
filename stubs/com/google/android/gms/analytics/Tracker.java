/*
 * Stand-in for Google Analytics' Tracker: a sent hit is logged with its fields under the tag
 * "Analytics" instead of going to a server.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("Analytics", trackingId + " " + params);
    }
}

package com.zalvelin.videopoker.util;

import android.util.Log;

/** Log lines of the whole app under one tag. */
public class Alog {

    private static final String TAG = "VideoPoker";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

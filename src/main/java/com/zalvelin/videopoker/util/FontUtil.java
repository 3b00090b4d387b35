/*
 * Loads the bold Arial typeface from assets on first use and keeps it in a static field.
 */
package com.zalvelin.videopoker.util;

import android.graphics.Typeface;

import com.zalvelin.videopoker.app.App;

public class FontUtil {

    private static Typeface arialBold;

    /** Loaded once from the app's assets. */
    public static Typeface getArialBold() {
        // Depends on App.instance, so this works only after App.onCreate has run.
        if (arialBold == null) {
            arialBold = Typeface.createFromAsset(App.instance.getAssets(), "fonts/arial_bold.ttf");
        }
        return arialBold;
    }
}

/*
 * Starts the double-up screen for a result, passing along the win amount and the win name.
 */
package com.zalvelin.videopoker.util;

import android.app.Activity;
import android.content.Intent;

import com.zalvelin.videopoker.ui.activity.DoubleUpActivity;

public class IntentUtil {

    /** MainGameActivity.onActivityResult reads this code as the return from double-up. */
    public static final int DOUBLE_UP_REQUEST_CODE = 1000;

    public static void startDoubleUpActivity(Activity activity, int winAmount, String winName) {
        Intent intent = new Intent(activity, DoubleUpActivity.class);
        intent.putExtra("win_amount", winAmount);
        intent.putExtra("win_name", winName);
        // The request code lets the caller tell this result apart from others in onActivityResult.
        activity.startActivityForResult(intent, DOUBLE_UP_REQUEST_CODE);
    }
}

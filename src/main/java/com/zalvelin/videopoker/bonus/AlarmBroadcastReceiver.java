/*
 * Turns each alarm broadcast into a posted bonus notification, using the receiver's context and
 * ignoring the intent's contents.
 */
package com.zalvelin.videopoker.bonus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvelin.videopoker.util.NotificationUtil;

/** Receives BonusScheduler's alarms and posts the bonus notification. */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtil.postBonusNotification(context);
    }
}

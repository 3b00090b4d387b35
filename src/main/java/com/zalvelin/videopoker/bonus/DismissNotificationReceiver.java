package com.zalvelin.videopoker.bonus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The bonus notification's delete intent: records that the player swiped it away. */
public class DismissNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new BonusTrackEvent().setLabel("Notification dismissed").send();
    }
}

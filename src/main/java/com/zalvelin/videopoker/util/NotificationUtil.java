/*
 * Shows styled toasts and posts or clears the single bonus notification. init keeps the
 * application context and an inflater in static fields, and both showToast methods depend on them,
 * so init must run before any toast. The bonus notification always uses one id, so posting again
 * replaces the earlier one and clearBonusNotification removes it. Tapping it opens SplashActivity
 * with NOTIFICATION_KEY set, and dismissing it broadcasts to DismissNotificationReceiver.
 */
package com.zalvelin.videopoker.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.bonus.BonusTrackEvent;
import com.zalvelin.videopoker.bonus.DismissNotificationReceiver;
import com.zalvelin.videopoker.ui.activity.SplashActivity;

public class NotificationUtil {

    public static final String NOTIFICATION_KEY = "notification_key";

    private static final int BONUS_NOTIFICATION_ID = 100;
    private static Context mContext;
    private static LayoutInflater mInflater;

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so holding it in a static
        // field doesn't keep an activity alive.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
    }

    public static void showToast(int resId) {
        String message = mContext.getResources().getString(resId);
        showToast(message);
    }

    public static void showToast(String text) {
        Toast toast = new Toast(mContext);
        // Each toast inflates a fresh toast_win layout with no parent, sets its text, and is shown
        // briefly in the centre of the screen.
        View view = mInflater.inflate(R.layout.toast_win, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void postBonusNotification(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(NOTIFICATION_KEY, true);
        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take this
        // intent's extras, so the NOTIFICATION_KEY flag is carried.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Used below as the delete intent, so it fires when the user dismisses the notification.
        PendingIntent actionIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, DismissNotificationReceiver.class), 0);

        final Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.bonus_text))
                .setSmallIcon(R.drawable.ic_notification)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(contentIntent)
                .setDeleteIntent(actionIntent);

        // Notification channels exist from Android O onward. On those versions the channel is
        // created before posting and the builder is given its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "normal_channel_id";
            CharSequence name = "Collect Bonus";
            NotificationChannel chan = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(chan);
            builder.setChannelId(id);
        }

        // The fixed id means only one bonus notification exists at a time. The posting is then
        // logged as a bonus event.
        notificationManager.notify(BONUS_NOTIFICATION_ID, builder.build());
        new BonusTrackEvent().setLabel("Notification posted").send();
    }

    public static void clearBonusNotification(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(BONUS_NOTIFICATION_ID);
    }
}

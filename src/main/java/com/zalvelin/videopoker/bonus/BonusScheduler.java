/*
 * Decides when the daily bonus dialog appears and keeps two daily repeating alarms that broadcast
 * to AlarmBroadcastReceiver. appStarted clears the bonus notification and both alarms, shows
 * BonusDialog if more than BONUS_DELAY has passed since the last collection (never on the first
 * game), then arms the alarms again.
 */
package com.zalvelin.videopoker.bonus;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zalvelin.videopoker.app.App;
import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import java.util.Calendar;

/** Class responsible for showing daily bonus **/
public class BonusScheduler {

    /** Delay between bonus times, ms **/
    public static final long BONUS_DELAY = 4 * 60 * 60 * 1000;

    /**
     * Hours of the day, 24-hour clock, for the two alarms.
     */
    private static final int EARLY_HOUR = 10;
    private static final int LATE_HOUR = 18;
    private static final long REPEAT_INTERVAL = AlarmManager.INTERVAL_DAY;

    /**
     * Distinct request codes keep the two PendingIntents apart, so the second setRepeating does
     * not replace the first and each can be cancelled alone.
     */
    private static final int REQUEST_CODE_EARLY = 1000;
    private static final int REQUEST_CODE_LATE = 1001;

    private final AlarmManager alarmManager;
    private final PreferenceUtil preferenceUtil;

    public BonusScheduler() {
       // Uses the application-wide context from App.instance.
       this(App.instance);
    }

    public BonusScheduler(Context context) {
        preferenceUtil = PreferenceUtil.get();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** Clears bonus notification and alarms, shows the bonus dialog if due and reschedules alarms **/
    public void appStarted(FragmentActivity activity) {
        NotificationUtil.clearBonusNotification(activity);
        clearAlarms(activity);
        if (isTimeForBonus()) {
            BonusDialog.show(activity);
        }
        scheduleAlarms(activity);
    }

    /** Tells if its time to show daily bonus
     * @returns true if its time for dialog **/
    public boolean isTimeForBonus() {
        // With a game counter of 0 or 1 no bonus is offered, whatever the stored time.
        if (preferenceUtil.getGameCounter() <= 1 ) { return false; } // its first game launch
        long last = preferenceUtil.getLastBonusTime();
        long now = System.currentTimeMillis();
        long diff = now - last;
        Alog.e("bonus diff " + now + " " + last + " " + diff);
        // Strictly greater: collected 3 hours ago gives 10,800,000 ms, not above 14,400,000, so
        // false; exactly 4 hours is also false.
        return diff > BONUS_DELAY;
    }

    private PendingIntent getNotificationIntent(Context context, int code) {
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // The same context, receiver class and code always yield a matching PendingIntent, which
        // is how clearAlarms finds the alarms set here.
        return PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void scheduleAlarms(Context context) {
        setAlarm(context, EARLY_HOUR, REQUEST_CODE_EARLY);
        setAlarm(context, LATE_HOUR, REQUEST_CODE_LATE);
    }

    private void setAlarm(Context context, int hour, int code) {
        Calendar calendar = Calendar.getInstance();
        // Only the hour changes; minute, second and millisecond keep the current clock values, so
        // a call at 14:25 gives 10:25 and 18:25.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        ensureTimeIsInFuture(calendar);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                REPEAT_INTERVAL,
                getNotificationIntent(context, code));
    }

    private void ensureTimeIsInFuture(Calendar calendar) {
        long now = System.currentTimeMillis();
        long needed = calendar.getTimeInMillis();
        // A time already past today moves one day ahead, so at 19:00 both alarms first fire
        // tomorrow.
        if (needed - now < 0) { calendar.add(Calendar.DAY_OF_MONTH, 1); }
    }

    public void clearAlarms(Context context) {
        alarmManager.cancel(getNotificationIntent(context, REQUEST_CODE_EARLY));
        alarmManager.cancel(getNotificationIntent(context, REQUEST_CODE_LATE));
    }

}

/*
 * Drives the daily bonus, its reminder alarms and notification, and the rate prompt through real
 * MainGameActivity launches under Robolectric. State is seeded in the shared PreferenceUtil and
 * DataHolder singletons. Each test starts from a game counter of 3 and a last bonus five hours
 * old, and the first test shows this is enough for the bonus dialog to appear on launch.
 * Collecting or rating is checked in the stored preferences and again by launching the activity a
 * second time. Order inside each test matters, because each later launch must see what the earlier
 * one saved.
 */
package com.zalvelin.videopoker;

import static com.zalvelin.videopoker.MainGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.zalvelin.videopoker.bonus.BonusDialog;
import com.zalvelin.videopoker.bonus.DismissNotificationReceiver;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.activity.SplashActivity;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {

    /**
     * The Robolectric application, used to reach the alarm and notification services and to send
     * broadcasts the way the app would receive them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resets the shared game state and backdates the last bonus by 5 * 60 * 60 * 1000 = 18,000,000
     * ms, so the stored values, not an earlier test, decide whether a bonus is due.
     */
    @Before
    public void fourthLaunchFiveHoursAfterTheLastBonus() {
        DataHolder.getInstance().setGameState(MainGameActivity.GameState.DEFAULT);
        PreferenceUtil.get().setGameCounter(3);
        PreferenceUtil.get().setLastBonusTime(System.currentTimeMillis() - 5 * 60 * 60 * 1000);
    }

    /**
     * Looks the bonus dialog up by the canonical class name of BonusDialog, used as its fragment
     * tag; the lookup returns null once the dialog is dismissed or if it was never shown.
     */
    private static DialogFragment bonusDialog(MainGameActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BonusDialog.class.getCanonicalName());
    }

    /**
     * Reads the alarms Robolectric recorded on the AlarmManager shadow, which include the
     * repeating reminders the game schedules.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void dueBonusIsCollectedOnceAndAlarmsAreSet() {
        // setup() takes the activity through create, start and resume, and by then the due bonus
        // dialog must already be showing.
        MainGameActivity activity = Robolectric.buildActivity(MainGameActivity.class).setup().get();
        DialogFragment dialog = bonusDialog(activity);
        dialog.getDialog().findViewById(R.id.collectButton).performClick();
        // Lets the main looper run the collect handlers before the balance is read.
        idle();
        assertEquals(1100, PreferenceUtil.get().getBalance());
        // The last bonus time must have been reset to now, with a minute of slack for the test
        // run.
        assertTrue(System.currentTimeMillis() - PreferenceUtil.get().getLastBonusTime() < 60000);
        assertNull(bonusDialog(activity));

        // A second launch right after collecting must not offer the bonus again, because the
        // stored time is now fresh.
        MainGameActivity again = Robolectric.buildActivity(MainGameActivity.class).setup().get();
        assertNull(bonusDialog(again));

        // Exactly two reminders are expected, each in the future, set at 10 or 18 o'clock local
        // time and repeating once a day.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertTrue(at.get(Calendar.HOUR_OF_DAY) == 10 || at.get(Calendar.HOUR_OF_DAY) == 18);
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
    }

    @Test
    public void alarmPostsTheBonusNotification() {
        // Launching the game schedules the alarms, and the first alarm's saved broadcast intent is
        // then sent by hand to act as that alarm going off.
        Robolectric.buildActivity(MainGameActivity.class).setup();
        Intent alarm = shadowOf(alarms().get(0).operation).getSavedIntent();
        context.sendBroadcast(alarm);
        idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under notification id 100, and tapping it must open
        // SplashActivity with NOTIFICATION_KEY set to true.
        Notification notification = shadowOf(manager).getNotification(100);
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(NotificationUtil.NOTIFICATION_KEY, false));

        // Swiping the notification away sends its delete intent to DismissNotificationReceiver,
        // which must leave the last Analytics log entry carrying the dismissal event label.
        Intent dismiss = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(DismissNotificationReceiver.class.getName(), dismiss.getComponent().getClassName());
        context.sendBroadcast(dismiss);
        idle();
        String lastHit = ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg;
        assertTrue(lastHit, lastHit.contains("&el=Notification dismissed"));
    }

    @Test
    public void ratePromptReturnsUntilRated() {
        // With the game counter at 4, launching shows the rate prompt as an AlertDialog.
        PreferenceUtil.get().setGameCounter(4);
        Robolectric.buildActivity(MainGameActivity.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only defers: rated stays false, and the next launch shows a new
        // dialog.
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(PreferenceUtil.get().isRated());

        MainGameActivity again = Robolectric.buildActivity(MainGameActivity.class).setup().get();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        // The positive button opens the store page through the market URI from the activity that
        // showed it, and stores the rated flag.
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.zalvelin.videopoker",
                shadowOf(again).getNextStartedActivity().getData().toString());
        assertTrue(PreferenceUtil.get().isRated());

        // Once the game is rated, a further launch shows no new alert, so the latest dialog is
        // still the second one.
        Robolectric.buildActivity(MainGameActivity.class).setup();
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}

/*
 * Follows a notice from scheduling to tap. addNoticfy must set an alarm, sending the alarm's
 * PendingIntent must post a notification, and tapping that notification must start the game so
 * that checkNotificationEnterGame reports the notice id. Setup clears ShadowAppActivity.calls, so
 * each test sees only its own callbacks.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    AppActivity activity;
    ShadowAlarmManager alarms;
    ShadowNotificationManager notifications;

    @Before
    public void startTheGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        ShadowAppActivity.calls.clear();
    }

    @Test
    public void aNoticeFiresShowsAndStartsTheGame() throws Exception {
        long now = System.currentTimeMillis();
        // As the asserts show: id 7, title, text, a 60 s offset, type 0 (fires once), not
        // elapsed-time, wake-up; so the alarm is RTC_WAKEUP at now + 60000 ms with no interval.
        AppActivity.addNoticfy(7, "Come back", "Your gift is ready", 60, 0, 0, false, true);
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Wall-clock time moves between the two reads, so a one-second margin is allowed; the
        // elapsed case below is checked exactly.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - (now + 60000)) < 1000);
        assertEquals(0, alarm.getIntervalMs());

        alarm.operation.send();
        // The broadcast is delivered on the main looper, which must be idled before the
        // notification exists.
        shadowOf(activity.getMainLooper()).idle();
        Notification notification = notifications.getNotification(7);
        assertEquals("Your gift is ready", notification.tickerText);
        assertEquals("Come back", shadowOf(notification).getContentTitle());
        assertEquals("Your gift is ready", shadowOf(notification).getContentText());
        assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());

        notification.contentIntent.send();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // An activity built from the tapped intent, which carries the notice extras, must exist
        // before the check can report id 7.
        Robolectric.buildActivity(AppActivity.class, started).setup();
        AppActivity.checkNotificationEnterGame();
        assertEquals(List.of("notificationEnterGame(7)"), ShadowAppActivity.calls);
    }

    @Test
    public void repeatsCancelsAndIgnoresAPlainLaunch() throws Exception {
        long now = SystemClock.elapsedRealtime();
        // A 30 s offset, repeating every 3600 s, elapsed-time, no wake-up: ELAPSED_REALTIME at now
        // + 30000 with a 3600000 ms interval.
        AppActivity.addNoticfy(3, "Daily", "Spin the dial", 30, 1, 3600, true, false);
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(now + 30000, alarm.getTriggerAtMs());
        assertEquals(3600000, alarm.getIntervalMs());

        alarm.operation.send();
        shadowOf(activity.getMainLooper()).idle();
        // Cancelling must clear both the alarm and the posted notification for the same id.
        AppActivity.cancelNoticfy(3);
        assertNull(alarms.getNextScheduledAlarm());
        assertNull(notifications.getNotification(3));

        // This activity was started plainly, not from a notice, so no callback may be reported.
        AppActivity.checkNotificationEnterGame();
        assertEquals(List.of(), ShadowAppActivity.calls);
    }
}

package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedules the game's local notices with AlarmManager and shows each one as a notification when its
 * alarm fires. A notice is the JSON that AppActivity.addNoticfy writes; its id is both the alarm's
 * request code and the notification's id, so a new notice with the same id replaces the old one.
 */
public class GameAlarmManager extends BroadcastReceiver {
    private static final String EXTRA_NOTICE = "notice";

    public static void alarmNotify(Context context, String json) throws JSONException {
        JSONObject notice = new JSONObject(json);
        boolean elapsed = notice.getBoolean("is_elapsed");
        boolean wakeup = notice.getBoolean("is_wakeup");
        int type = elapsed ? (wakeup ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME)
                : (wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC);
        long now = elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
        long first = now + notice.getInt("triggerOffset") * 1000L;
        PendingIntent operation = alarmIntent(context, notice.getInt("id"), json);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // time_type 0 fires once; any other value repeats every time_data seconds.
        if (notice.getInt("time_type") == 0) {
            alarmManager.set(type, first, operation);
        } else {
            alarmManager.setRepeating(type, first, notice.getInt("time_data") * 1000L, operation);
        }
    }

    public static void cancelNotify(Context context, int id) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context, id, null));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    private static PendingIntent alarmIntent(Context context, int id, String json) {
        Intent intent = new Intent(context, GameAlarmManager.class).putExtra(EXTRA_NOTICE, json);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject notice = new JSONObject(intent.getStringExtra(EXTRA_NOTICE));
            int id = notice.getInt("id");
            // checkNotificationEnterGame reads these extras from the intent that starts the game.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(notice.getString("packageName"));
            launch.putExtra("ForNotification", true).putExtra("NotificationId", id);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setTicker(notice.getString("ticker"))
                    .setContentTitle(notice.getString("title"))
                    .setContentText(notice.getString("text"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        } catch (JSONException e) {
            Log.e(AppActivity.TAG, "bad notice", e);
        }
    }
}

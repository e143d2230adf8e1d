/*
 * Schedules and delivers local notifications through AlarmManager and a broadcast back to this
 * same receiver. showLocalNotification and cancelLocalNotification both build their PendingIntent
 * through alarm, keyed by the tag as request code, so a cancel matches the alarm that a show set.
 * onReceive runs later, possibly with the game closed, so it makes the channel itself before it
 * posts.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Local notifications. showLocalNotification sets an alarm that sends this receiver the message
 * and tag; one tag has one alarm, so a second call with it replaces the first. When the alarm
 * fires, onReceive posts the notification with the tag as its id.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "local_notification";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_TAG = "tag";

    public static void showLocalNotification(String message, int interval, int tag) {
        Context context = Cocos2dxActivity.getContext();
        // interval is in seconds and is widened to long before the multiply, so large values do
        // not overflow int: 600 gives now plus 600000 ms. AlarmManager.set is inexact from API 19,
        // so delivery can come late.
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + interval * 1000L, alarm(context, message, tag));
    }

    public static void cancelLocalNotification(int tag) {
        Context context = Cocos2dxActivity.getContext();
        // The message can be null here because PendingIntent matching ignores extras: only the
        // receiver class and the tag as request code must match.
        context.getSystemService(AlarmManager.class).cancel(alarm(context, null, tag));
    }

    private static PendingIntent alarm(Context context, String message, int tag) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_TAG, tag);
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // tag, so rescheduling keeps the newer message. Android 12 and up require a mutability
        // flag.
        return PendingIntent.getBroadcast(context, tag, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating the channel on first delivery needs no setup at app start, and the check skips
        // the work afterwards.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // An intent without the tag falls back to 0.
        int tag = intent.getIntExtra(EXTRA_TAG, 0);
        // Using the tag as request code keeps each notification's tap intent distinct.
        PendingIntent open = PendingIntent.getActivity(context, tag,
                new Intent(context, AppActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // Posting with an id that is already shown replaces that notification, so a tag shows at
        // most one.
        manager.notify(tag, notification);
    }
}

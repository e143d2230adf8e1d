/*
 * Robolectric tests of local notifications driven through CallJava. They check the alarm that
 * AlarmManager holds and the notification posted once the test fires that alarm itself by sending
 * its PendingIntent.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;

    @Before
    public void launch() throws Exception {
        Launcher.launch();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void alarmFiresTheNotification() throws Exception {
        // Robolectric's clock stands still unless a test moves it, so this matches the time the
        // receiver reads.
        long now = ShadowSystem.currentTimeMillis();
        // Code 1 takes message, interval in seconds and tag: 600 s becomes a trigger 600000 ms
        // ahead.
        CallJava.CallJavaChar1Int2(1, "Your lives are full!", 600, 7);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(now + 600_000, alarm.getTriggerAtMs());
        alarm.operation.send();
        // The broadcast is queued on the main looper, and idling runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification =
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Your lives are full!", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Game", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void cancelRemovesOnlyThatTagsAlarm() {
        CallJava.CallJavaChar1Int2(1, "first", 60, 1);
        CallJava.CallJavaChar1Int2(1, "second", 60, 2);
        // Code 2 cancels by tag. Only tag 1's alarm goes, because each tag is a separate request
        // code.
        CallJava.CallJavaInt1(2, 1);

        // Alarms are identified by their PendingIntent's request code, which is the tag.
        assertEquals(List.of(2), alarms.getScheduledAlarms().stream()
                .map(a -> shadowOf(a.operation).getRequestCode()).toList());
    }
}

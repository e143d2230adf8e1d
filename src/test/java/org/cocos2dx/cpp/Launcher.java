/*
 * Starts the app under Robolectric as the home-screen launcher would and, as a test, replays
 * CallJava calls named on the command line. launch resolves the package's launch intent to its
 * activity class, so callers need not name AppActivity. start then finds each CallJava method by
 * name, converts the words to its parameter types, runs it, and prints every screen opened for a
 * result.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The start, as the README says. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so onResume's silent sign-in
        // has already run when this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        ShadowActivity activity = shadowOf(launch());
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        // Logs from the launch are printed first, then setting stream echoes later log lines as
        // they are written.
        ShadowLog.stream = System.out;
        // The calls property is a semicolon-separated list such as "CallJavaInt1 5 0;CallJavaVoid
        // 101". With no property, the empty string splits into one empty call, which is skipped,
        // as are empty entries between semicolons.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            // The first method with that name is taken, so overloads are not told apart, and an
            // unknown name throws NoSuchElementException.
            Method method = Arrays.stream(CallJava.class.getMethods())
                    .filter(m -> m.getName().equals(words[0])).findFirst().orElseThrow();
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only int and float parameters are parsed, and every other type gets the word as
                // a String: "CallJavaInt1 5 0" gives Integer 5 and Integer 0. Too few words throw
                // ArrayIndexOutOfBoundsException.
                args[i] = types[i] == int.class ? Integer.valueOf(words[i + 1])
                        : types[i] == float.class ? Float.valueOf(words[i + 1]) : words[i + 1];
            }
            System.out.println("> " + call.trim());
            method.invoke(null, args);
            // Idling runs the work the call posted, such as an ad load, before screens are read.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult screen;
            // Drains every activity started for a result since the last call.
            while ((screen = activity.getNextStartedActivityForResult()) != null) {
                System.out.println("screen " + screen.requestCode + " " + screen.intent);
            }
        }
    }
}

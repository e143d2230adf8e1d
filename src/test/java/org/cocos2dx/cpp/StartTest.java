/*
 * Checks what a cold launch does: the application object is AppsFlyer, its onCreate started the
 * SDK with the dev key resource, and onResume's silent sign-in, finding no stored account, replied
 * signed-out once.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.nativegame.ShadowCallJava;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void clearReplies() {
        // Cleared before launch, unlike the other tests, so the launch's own replies are what this
        // test checks.
        ShadowCallJava.REPLIES.clear();
    }

    @Test
    public void launchStartsAttributionAndSignsInSilently() throws Exception {
        Launcher.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof AppsFlyer);
        assertEquals("start APPSFLYER_DEV_KEY", ShadowLog.getLogsForTag("AppsFlyer").get(0).msg);
        assertEquals(List.of("nativeCppInt1 12 0"), ShadowCallJava.REPLIES);
    }
}

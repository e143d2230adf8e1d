/*
 * Robolectric tests that drive AppLovinManager through CallJava request codes and compare the
 * replies that ShadowCallJava records. Each test launches the app fresh. The rewarded ad only
 * becomes ready once the main looper runs its posted load, so the tests choose where to idle.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.cocos2dx.nativegame.ShadowCallJava;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private View banner;

    @Before
    public void launch() throws Exception {
        ViewGroup content = Launcher.launch().findViewById(android.R.id.content);
        // The test takes the first child of the content frame as the banner.
        banner = content.getChildAt(0);
        // Cleared after launch so that only replies from the test's own calls are compared.
        ShadowCallJava.REPLIES.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsThenHides() {
        assertEquals(View.GONE, banner.getVisibility());
        CallJava.CallJavaInt1(5, 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        CallJava.CallJavaInt1(6, 0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardedAdEarnsItsRewardAndTheNextOneLoads() {
        CallJava.CallJavaInt1(5, 1);
        // The second show must wait for this idle: the first show's onAdHidden posts the next
        // load, and only idling completes it.
        idle();
        CallJava.CallJavaInt1(5, 1);
        idle();

        // Each reply reads NRESPONSE_APPLOVIN_AD, ad type 1 for rewarded, then the outcome.
        assertEquals(List.of("nativeCppInt2 2 1 1", "nativeCppInt2 2 1 1"), ShadowCallJava.REPLIES);
    }

    @Test
    public void rewardedAdNotReadyYetRepliesZero() {
        CallJava.CallJavaInt1(5, 1);
        // No idle between the shows, so the reload posted by the first has not run yet: isReady is
        // false and the manager replies 0 at once.
        CallJava.CallJavaInt1(5, 1);
        idle();

        assertEquals(List.of("nativeCppInt2 2 1 1", "nativeCppInt2 2 1 0"), ShadowCallJava.REPLIES);
    }
}
